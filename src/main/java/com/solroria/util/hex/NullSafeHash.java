/*
 * Returns the object's hash code, or 0 for null.
 */
package com.solroria.util.hex;

public final class NullSafeHash {
	
	public static int hashOrZero(Object o) {
		return o == null ? 0 : o.hashCode();
	}
}
