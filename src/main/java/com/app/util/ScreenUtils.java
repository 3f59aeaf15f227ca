/*
 * Reads display size, density, font scale and screen size class from the system, and switches an
 * activity to fullscreen. The metric lookups fall back to defaults when no window manager is
 * available.
 */
package com.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

public final class ScreenUtils {
	public static Point getScreenSize(final Context context) {
		Point size = new Point();
		final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

		if (windowManager != null) {
			// Gives the default display size in pixels. The fallback below uses Configuration
			// values, which are in dp, so the units differ between the two paths.
			windowManager.getDefaultDisplay().getSize(size);
		} else {
			final Configuration configuration = context.getResources().getConfiguration();

			size = new Point(configuration.screenWidthDp, configuration.screenHeightDp);
		}

		return size;
	}

	/**
	 * Logical density of the default display, or 1 if no window manager is available.
	 *
	 * @param context Context to get resources and device specific display metrics
	 */
	public static float getDensity(final Context context) {
		float density;
		final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// The fallback of 1 is the baseline scale of one pixel per dp.
		if (windowManager != null) {
			final Display display = windowManager.getDefaultDisplay();
			final DisplayMetrics metrics = new DisplayMetrics();
			display.getMetrics(metrics);
			density = metrics.density;
		} else {
			density = 1.0f;
		}
		return density;
	}

	public static float getScaledDensity(final Context context) {
		float scaledDensity;
		final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		if (windowManager != null) {
			final Display display = windowManager.getDefaultDisplay();
			final DisplayMetrics metrics = new DisplayMetrics();
			display.getMetrics(metrics);
			// Scaled density includes the user's font scale, so it differs from density when the
			// text size has been changed.
			scaledDensity = metrics.scaledDensity;
		} else {
			scaledDensity = 1.0f;
		}
		return scaledDensity;
	}

	/**
	 * @return the user-set font size scaling factor, or 1 if it cannot be read.
	 */
	public static float getFontScale(final Context context) {
		float fontScale;
		try {
			// A missing setting, or a null along the way, gives the default scale of 1.
			fontScale = android.provider.Settings.System.getFloat(context.getContentResolver(), android.provider.Settings.System.FONT_SCALE);
		} catch (final NullPointerException ignored) {
			fontScale = 1f;
		} catch (final android.provider.Settings.SettingNotFoundException ignored) {
			fontScale = 1f;
		}
		return fontScale;
	}

	/**
	 * Returns the screen size class, one of the Configuration.SCREENLAYOUT_SIZE_* values.
	 *
	 * @param context Context to get resources and device specific display metrics
	 */
	public static int getScreenLayout(final Context context) {
		return context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
	}

	public static boolean isLargeScreen(final Context context) {
		// Exact comparison after masking, so an xlarge screen returns false here and only
		// isXLargeScreen is true for it.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static boolean isXLargeScreen(final Context context) {
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
	}

	public static void setFullscreen(final Activity activity) {
		// From Honeycomb the fullscreen flag is added to the window's current attributes, which
		// keeps the other flags.
		if (AndroidVersions.isAtLeastHoneycomb()) {
			final Window w = activity.getWindow();
			final WindowManager.LayoutParams attrs = w.getAttributes();
			attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			w.setAttributes(attrs);
		} else {
			// requestWindowFeature must be called before the activity's content is set, so on
			// older releases this method has to run before setContentView.
			activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
			activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}
}
