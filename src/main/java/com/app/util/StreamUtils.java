package com.app.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;

/**
 * A set of static helper methods to operate with IO streams
 */
public final class StreamUtils {

	/**
	 * Reads all the bytes from the input stream to the byte array.
	 */
	private static byte[] readAllBytes(InputStream in) throws IOException {
		// The stream is always closed in the finally block, even when a read fails, so callers
		// hand over ownership of the stream.
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream(8192);
			byte[] buffer = new byte[8192];
			for (;;) {
				int n = in.read(buffer, 0, buffer.length);
				// read returns -1 only at end of stream. A zero-length read just writes nothing
				// and loops again.
				if (n < 0) {
					break;
				}
				bos.write(buffer, 0, n);
			}
			return bos.toByteArray();
		} finally {
			closeQuietly(in);
		}
	}

	/**
	 * Reads all the bytes from the specified input stream to the string using the
	 * specified charset
	 */
	public static String readString(InputStream in, String charset)
			throws IOException {
		// The passed stream is closed by readAllBytes. An empty stream yields "".
		byte[] bytes = readAllBytes(in);
		if (bytes == null) {
			return null;
		} else {
			try {
				return new String(bytes, charset);
			} catch (UnsupportedEncodingException e) {
				// Wrapped so callers only need to handle IOException.
				throw new IOException("Unsupported encoding: " + e.getMessage(),
						e);
			}
		}
	}

	/**
	 * Reads the whole file from the disk in a form of a string using the
	 * specified charset
	 */
	public static String readFileAsString(File file, String charset)
			throws IOException {
		// If the file cannot be opened, FileNotFoundException is thrown here before any stream
		// exists. Otherwise readAllBytes closes the stream.
		InputStream in = new FileInputStream(file);
		byte[] bytes = readAllBytes(in);
		if (bytes == null) {
			return null;
		} else {
			try {
				return new String(bytes, charset);
			} catch (UnsupportedEncodingException e) {
				throw new IOException("Unsupported encoding: " + e.getMessage(),
						e);
			}
		}
	}

	/**
	 * Tries to close the object using following steps:
	 * 
	 * 1. if object is instance of {@link Closeable}, then it is simply closed,
	 * then
	 * 
	 * 2. tries to detect whether object is closed via calling "isClosed" method,
	 * then
	 * 
	 * 3. if object has not been closed yet, then calls "close" method
	 * 
	 */
	public static void closeQuietly(Object closeable) {
		if (closeable != null) {

			// A successful close returns at once. If close throws, the error is logged and the
			// reflective path below tries again.
			if (closeable instanceof Closeable) {
				try {
					((Closeable) closeable).close();
					return;
				} catch (Exception e) {
					Log2.log(e);
				}
			}

			boolean closed;
			try {
				final Method isClosedMethod = closeable.getClass()
						.getMethod("isClosed");
				// A null or non-Boolean result throws, which is caught, logged and treated as not
				// closed.
				closed = isClosedMethod != null ? (Boolean) isClosedMethod
						.invoke(closeable) : false;
			} catch (NoSuchMethodException e) {
				closed = false;
			} catch (Exception e) {
				Log2.log(e);
				closed = false;
			}

			if (!closed) {
				try {
					// getMethod finds only public no-argument methods. When none exists, the
					// exception is logged and never rethrown.
					closeable.getClass().getMethod("close").invoke(closeable);
				} catch (Exception e) {
					Log2.log(e);
				}
			}
		}
	}
}
