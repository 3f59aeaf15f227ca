package com.solroria.iab.catalog;

/**
 * Salt source for {@link AesObfuscator}.
 */
public interface SaltSource {
    /**
     * Get salt for use in encryption / decryption.
     */
    byte[] getSalt();
}
