/*
 * Turns a byte array into uppercase hex, two digits per byte.
 */
package com.solroria.util.hex;

public final class HexEncoder {
	
	private static char[] HEX_DIGITS = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
	
	
	/**
	 * Null or empty input gives "". The masks undo sign extension: byte 0xAB is -85, (b >> 4) &
	 * 0xF is 10 and b & 0xF is 11, giving "AB".
	 */
	public static String toHexString(byte[] data) {
		final String r;
		if (data == null || data.length == 0) {
			r = "";
		} else {
			final StringBuilder sb = new StringBuilder((data.length + 1) / 2);
			for (byte b : data) {
				sb.append(HEX_DIGITS[(b >> 4) & 0xF])
					.append(HEX_DIGITS[b & 0xF]);
			}
			r = sb.toString();
		}
		return r;
	}
}
