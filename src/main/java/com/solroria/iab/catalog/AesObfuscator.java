/*
 * Encrypts and decrypts short strings, here purchase-state ordinals, with AES in CBC mode under a
 * key tied to this device and install. Every encryptFor or decryptFor call builds a new instance.
 * The constructor derives the key from the static SaltSource salt and an MD5 hex of the
 * installation id, ANDROID_ID and package name. setSaltSource must run before any such call, or
 * saltSource.getSalt() throws a NullPointerException. A fixed header is prepended before
 * encryption and checked after decryption. With a fixed IV and key, equal input always gives equal
 * Base64 text, so callers can match stored values with SQL equality.
 */
package com.solroria.iab.catalog;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import com.app.util.DigestUtils;
import com.app.util.HexUtils;
import com.app.util.Log2;
import com.velraria.installation.InstallationId;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesObfuscator {
    /**
     * Fixed 16-byte IV, one AES block, shared by both ciphers so that encryption is repeatable.
     */
    private static final byte [] iv = {
        67, -43, -89, -123, 95, 54, 57, 116,
        -119, 76, -27, -114, 120, -51, -85, 84
    };

    /**
     * Static and shared by all instances; stays null until setSaltSource is called.
     */
    private static SaltSource saltSource = null;
    /**
     * Both ciphers are initialised once in the constructor and used by a single doFinal call
     * through the static helpers.
     */
    private Cipher encryptor;
    private Cipher decryptor;

    public static void setSaltSource(SaltSource saltSource) {
        AesObfuscator.saltSource = saltSource;
    }

    private AesObfuscator(Context context) {
        try {
            byte [] salt = saltSource.getSalt();
            final String installationId = InstallationId.getInstallationId(context);
            final String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            final String packageName = context.getPackageName();
            // Plain concatenation, so a null ANDROID_ID becomes the text "null" rather than
            // failing.
            final String pepper = installationId + android_id + packageName;

            // The hex text of DigestUtils.md5 of the pepper becomes the PBE password characters.
            final String digestPepper = HexUtils.toHex(DigestUtils.md5(pepper));

            // If this provider algorithm is missing, getInstance throws a
            // GeneralSecurityException, which becomes the RuntimeException below.
            final SecretKeyFactory key =
                    SecretKeyFactory.getInstance("PBEWITHSHAAND256BITAES-CBC-BC");
            final SecretKey generatedSecret =
                    key.generateSecret(new PBEKeySpec(digestPepper.toCharArray(), salt, 1024, 256));
            // Rewraps the derived bytes as a plain AES key so that "AES/CBC/PKCS5Padding" can be
            // requested from its algorithm name.
            final SecretKey iabKey = new SecretKeySpec(generatedSecret.getEncoded(), "AES");

            this.encryptor = Cipher.getInstance(iabKey.getAlgorithm() + "/CBC/PKCS5Padding");
            this.encryptor.init(Cipher.ENCRYPT_MODE, iabKey, new IvParameterSpec(iv));

            this.decryptor = Cipher.getInstance(iabKey.getAlgorithm() + "/CBC/PKCS5Padding");
            this.decryptor.init(Cipher.DECRYPT_MODE, iabKey, new IvParameterSpec(iv));
        } catch (GeneralSecurityException e) {
            // Setup failures are unchecked, so they reach callers of encryptFor and decryptFor
            // uncaught.
            throw new RuntimeException("Invalid environment", e);
        }
    }

    private String encrypt(String original) {
        // Null input returns null without touching the cipher.
        String encoded = null;
        if (original != null) {
            try {
                final String withKeyHeader =
                        "com.solroria.iab.AESObfuscator" + "-" + 1 + "|" + original;
                // Uses Base64.DEFAULT, which decrypt also uses, so stored text decodes the same
                // way.
                encoded = Base64.encodeToString(
                        this.encryptor.doFinal(withKeyHeader.getBytes("UTF-8")), Base64.DEFAULT);
            } catch (UnsupportedEncodingException|GeneralSecurityException e) {
                throw new RuntimeException("Invalid environment", e);
            }
        }
        return encoded;
    }

    private String decrypt(String encrypted) {
        String decodedWithHeader = null;
        if (encrypted != null) {
            try {
                final byte[] decoded = Base64.decode(encrypted, Base64.DEFAULT);
                decodedWithHeader = new String(
                        this.decryptor.doFinal(decoded), "UTF-8");
                final String keyHeader =
                        "com.solroria.iab.AESObfuscator" + "-" + 1 + "|";

                // Wrong key material that still unpads yields text without this prefix, so the
                // check rejects it with null.
                if (decodedWithHeader.indexOf(keyHeader) != 0) {
                    Log2.warn("Header not found (invalid data or key):" + encrypted);
                    return null;
                }

                // Strips the header, leaving only the original text.
                decodedWithHeader = decodedWithHeader.substring(
                        keyHeader.length(), decodedWithHeader.length());

            } catch (IllegalArgumentException|IllegalBlockSizeException|BadPaddingException e) {
                Log2.warn(e.getMessage() + ":" + encrypted);
                decodedWithHeader = null;
            } catch (UnsupportedEncodingException e) {
                Log2.warn("Invalid environment", e);
                decodedWithHeader = null;
            }
        }
        return decodedWithHeader;
    }

    public static String encryptFor(Context context, String original) {
        // A fresh instance per call reruns the 1024-iteration key derivation every time.
        return new AesObfuscator(context).encrypt(original);
    }

    /** Encrypts for the store with a CatalogDatabase's key: the same text encryptFor gives. */
    public static String obfuscate(Context key, String original) {
        return encryptFor(key, original);
    }

    /**
     * Package-private; entryFromCursor uses it to read the purchaseState column.
     */
    static String decryptFor(Context context, String encrypted) {
        return new AesObfuscator(context).decrypt(encrypted);
    }
}
