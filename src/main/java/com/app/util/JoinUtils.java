/*
 * Joins the string forms of non-null, non-blank arguments with a separator; for example (" / ",
 * null, "", "A", "B") gives A / B.
 */
package com.app.util;

public final class JoinUtils {
	public static String joinNonEmpty(final String sep, final Object... args) {
		final StringBuilder result = new StringBuilder("");
		for (int i = 0; i < args.length; i++) {
			final Object arg = args[i];
			if (arg == null || StringUtils.isBlank(arg.toString()))
				continue;
			if (result.length() > 0)
				result.append(sep);
			result.append(arg);
		}
		return result.toString();
	}
}
