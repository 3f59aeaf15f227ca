package com.app.util;

/**
 * A set of static helper methods to operate with objects
 */
public final class ObjectUtils {

	/**
	 * Returns null, if provided object is null, or its {@link String} value
	 */
	public static String toStringOrNull(Object object) {
		return object == null ? null : object.toString();
	}

	/**
	 * Returns true if both {@code o1} and {@code o2} are null OR objects are equals, false otherwise
	 */
	public static boolean equalsSafe(Object o1, Object o2) {
		// Identity also covers the case where both are null.
		if ( o1 == o2 ) return true;
		if ( o1 == null || o2 == null ) return false;

		// The result depends on o1's equals, so swapping the arguments can matter if equals is not
		// symmetric.
		return o1.equals(o2);
	}

}
