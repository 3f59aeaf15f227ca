/*
 * Static checks of whether the running device's API level is at or above a given Android release,
 * each comparing Build.VERSION.SDK_INT with one Build.VERSION_CODES constant.
 */
package com.app.util;

import android.os.Build;

public final class AndroidVersions {

	public static boolean isAtLeastGingerbread() {
		return Build.VERSION_CODES.GINGERBREAD <= Build.VERSION.SDK_INT;
	}

	public static boolean isAtLeastHoneycomb() {
		return Build.VERSION_CODES.HONEYCOMB <= Build.VERSION.SDK_INT;
	}

	public static boolean isAtLeastHoneycombMr1() {
		return Build.VERSION_CODES.HONEYCOMB_MR1 <= Build.VERSION.SDK_INT;
	}

	public static boolean isAtLeastJellyBean() {
		return Build.VERSION_CODES.JELLY_BEAN <= Build.VERSION.SDK_INT;
	}

	public static boolean isAtLeastJellyBeanMr1() {
		return Build.VERSION_CODES.JELLY_BEAN_MR1 <= Build.VERSION.SDK_INT;
	}

	public static boolean isAtLeastKitKat() {
		return Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT;
	}

	public static boolean isAtLeastLollipop() {
		return Build.VERSION_CODES.LOLLIPOP <= Build.VERSION.SDK_INT;
	}

	public static boolean isAtLeastMarshmallow() {
		// Uses the bare M constant, which is the version code for Marshmallow; the check is true
		// on API level 23 and every later level.
		return Build.VERSION_CODES.M <= Build.VERSION.SDK_INT;
	}

}
