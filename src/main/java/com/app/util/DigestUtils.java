/*
 * Computes an MD5 digest of the first argument, which must be a String hashed as its UTF-8 bytes
 * or a byte array, and wraps checked exceptions in RuntimeException.
 */
package com.app.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestUtils {

	public static byte[] md5(Object... objects) {

		MessageDigest digester;
		try {
			digester = MessageDigest.getInstance("MD5");
			// only the first object is digested
			for (int i = 0; i <= 0; i++) {
				// An empty argument array throws ArrayIndexOutOfBoundsException here, and a null
				// element falls through to the final branch.
				Object object = objects[0];
				if (object instanceof String) {
					digester.update(((String) object).getBytes("UTF-8"));
				} else if (object instanceof byte[]) {
					digester.update((byte[]) object);
				} else {
					throw new RuntimeException("Unsupported object type " + (object == null ? null : object.getClass().getName()));
				}
			}
			// Always 16 bytes long.
			return digester.digest();
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}

}
