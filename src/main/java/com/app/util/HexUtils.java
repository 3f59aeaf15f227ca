package com.app.util;

public final class HexUtils {
	private static char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

	/**
	 * Compactly encodes a byte array to a string of bytes encoded as
	 * hexadecimal text.
	 */
	public static String toHex(byte[] bytes) {
		// Null and empty input both give an empty string.
		if (bytes != null && bytes.length != 0) {
			final StringBuilder result = new StringBuilder((bytes.length + 1) / 2);
			for (byte b : bytes) {
				// Masking after the shift removes sign extension: byte 0xA5 (-91) >> 4 is -6, and
				// & 0xF gives 10, 'A'.
				result.append(HEX_DIGITS[(b >> 4) & 0xF]);
				result.append(HEX_DIGITS[b & 0xF]);
			}
			return result.toString();
		} else {
			return "";
		}
	}

	/**
	 * Pretty prints a byte array to a string of bytes encoded as hexadecimal text.
	 */
	public static String toSpacedHex(byte[] bytes) {
		if (bytes != null && bytes.length != 0) {
			final StringBuilder result = new StringBuilder((bytes.length + 1) / 2);
			int counter = 0;
			for (byte aByte : bytes) {
				// A space goes before every fifth byte, never at the end: 6 bytes give "00112233
				// 4455".
				if (counter == 4) {
					result.append(" ");
					counter = 0;
				}
				result.append(HEX_DIGITS[(aByte >> 4) & 0xF]);
				result.append(HEX_DIGITS[aByte & 0xF]);
				counter++;
			}
			return result.toString();
		} else {
			return "";
		}
	}
}
