/*
 * Forwards each message unchanged to Log2.debug.
 */
package com.app.util;

/**
 * Short form of Log2 used by the synth service.
 */
public final class Log {
	public static void debug(final String message) {
		Log2.debug(message);
	}
}
