/*
 * Builds an Android Bundle from alternating name/value arguments, optionally starting from a copy
 * of existing extras. Each value goes to the typed put method that matches its runtime class.
 * Values that no branch covers are matched by reflection against Bundle's public put methods.
 */
package com.app.util;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class BundleBuilder {
	/**
	 * Maps wrapper classes to primitives, so a reflected put method that takes a primitive
	 * parameter can match a boxed value.
	 */
	private static final Map primitiveTypes = new HashMap();

	static {
		primitiveTypes.put(Boolean.class, boolean.class);
		primitiveTypes.put(Byte.class, byte.class);
		primitiveTypes.put(Short.class, short.class);
		primitiveTypes.put(Integer.class, int.class);
		primitiveTypes.put(Long.class, long.class);
		primitiveTypes.put(Double.class, double.class);
		primitiveTypes.put(Float.class, float.class);
	}

	public static Bundle createBundle(final Object... args) {
		return createBundle(null, args);
	}

	public static Bundle createBundle(final Bundle extras, final Object... args) {
		final Bundle bundle = new Bundle();

		// Extras are copied first, so a name repeated in args overwrites the copied value.
		if (extras != null)
			bundle.putAll(extras);

		// Args must hold name/value pairs with String names: an odd count fails with an index
		// error on the last name, and a non-String name fails the cast.
		if (args != null)
			for (int i = 0; i < args.length; i += 2) {
				final String name = (String) args[i];
				final Object object = args[i + 1];

				// Order matters: Parcelable is tested before the primitives and Serializable, and
				// String before CharSequence, so each value lands in the most specific put. A null
				// value is stored under its name as a null Serializable.
				if (object == null)
					bundle.putSerializable(name, null);

				else if (object instanceof Parcelable)
					bundle.putParcelable(name, (Parcelable) object);

				else if (object instanceof Boolean)
					bundle.putBoolean(name,
							((Boolean) object).booleanValue());

				else if (object instanceof Byte)
					bundle.putByte(name, ((Byte) object).byteValue());

				else if (object instanceof Short)
					bundle.putShort(name, ((Short) object).shortValue());

				else if (object instanceof Integer)
					bundle.putInt(name, ((Integer) object).intValue());

				else if (object instanceof Long)
					bundle.putLong(name, ((Long) object).longValue());

				else if (object instanceof Double)
					bundle.putDouble(name, ((Double) object).doubleValue());

				else if (object instanceof Float)
					bundle.putFloat(name, ((Float) object).floatValue());

				else if (object instanceof Character)
					bundle.putChar(name, ((Character) object).charValue());

				else if (object instanceof String)
					bundle.putString(name, (String) object);

				else if (object instanceof CharSequence)
					bundle.putCharSequence(name, (CharSequence) object);

				else if (object instanceof Serializable)
					bundle.putSerializable(name, (Serializable) object);

				else
					try {
						final Method method = findPutMethod(object);
						method.invoke(bundle, name, object);
					} catch (final Exception ex) {
						throw new IllegalArgumentException(
								"Values of type " + object.getClass()
										+ " not supported yet", ex);
					}
			}
		return bundle;
	}

	private static final Method[] bundleMethods = Bundle.class.getMethods();

	/**
	 * Looks for a two-argument put method whose first parameter is String and whose second is the
	 * value's exact class or its primitive; subclasses and interfaces do not match.
	 */
	private static Method findPutMethod(final Object value) {
		for (final Method method : bundleMethods) {
			final Class[] parameterTypes = method.getParameterTypes();
			if (parameterTypes.length != 2
					|| !method.getName().startsWith("put")
					|| !parameterTypes[0].equals(String.class))
				continue;
			if (parameterTypes[1].equals(value.getClass())
					|| parameterTypes[1]
					.equals(primitiveTypes.get(value.getClass())))
				return method;
		}
		throw new IllegalArgumentException("Values of type " + value.getClass()
				+ " not supported yet");
	}
}
