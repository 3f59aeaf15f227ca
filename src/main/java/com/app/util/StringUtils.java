package com.app.util;

public final class StringUtils {

	public static CharSequence defaultIfBlank(CharSequence sequence, CharSequence defaultSequence) {
		// defaultSequence is returned as given, even if it is null or blank.
		return isBlank(sequence) ? defaultSequence : sequence;
	}

	/**
	 * Pads the input with leading zeros up to 8 characters
	 */
	public static String padLeftZeros(CharSequence input) {
		// Example: "123" becomes "00000123" and null becomes "00000000". Longer input is returned
		// unchanged, not truncated.
		final int padSize = 8;

		final StringBuilder sb = new StringBuilder(Math.max(padSize, input == null ? 0 : input.length()));
		for (int i = 0; i < padSize - (input == null ? 0 : input.length()); i++) {
			sb.append('0');
		}
		return sb.append(input == null ? "" : input).toString();
	}

	/**
	 * Returns true if the sequence is null, empty or contains only whitespace
	 */
	public static boolean isBlank(CharSequence charSequence) {
		// trim strips only characters up to U+0020, so a non-breaking space counts as non-blank.
		return charSequence == null || charSequence.length() == 0 || charSequence.toString().trim().length() == 0;
	}

}
