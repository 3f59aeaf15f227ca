/*
 * Static access to app settings, package details and the ad and license managers. Settings come
 * from cfg.properties in the assets, read once on first use and kept for the process. Property
 * lookups, package queries and the output folder use appContext, so setContext must be called
 * before them. Free or pro is decided by whether the app name ends in "Free", and that choice
 * drives ad enablement, pro links, the license manager and the license summary.
 */
package com.app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.solroria.common.R;
import com.app.license.LicMgrNOP;
import com.app.license.LicenseManager;
import com.solroria.util.activity.AppInfo;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.Properties;

public final class AppConfig {
	/**
	 * Filled on the first loadProperties call. If the asset can't be read it stays an empty set,
	 * and that empty set is kept, so the read is not retried.
	 */
	private static Properties properties = null;

	public static Context appContext = null;

	/**
	 * A null argument is ignored, so an already stored context is never cleared.
	 */
	public static void setContext(final Context c) {
		if (c != null) {
			appContext = c;
		}
	}

	private static synchronized Properties loadProperties() {
		if (properties == null) {
			properties = new Properties();

			InputStream stream = null;
			try {
				stream = appContext.getAssets().open("cfg.properties");
				if (stream == null) {
					System.out.println("No asset");
				}
				if (stream != null) {
					properties.load(stream);
				}
			} catch (IOException ignored) {
			} finally {
				StreamUtils.closeQuietly(stream);
			}
		}
		return properties;
	}

	public static String getProperty(final String name) {
		return loadProperties().getProperty(name);
	}

	public static boolean isShowProLinks() {
		final String v = loadProperties().getProperty("ShowProLinksInFree", "true");
		return Boolean.parseBoolean(v) && isFreeVersion();
	}

	public static int getVersionCode() {
		try {
			final PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (final PackageManager.NameNotFoundException nnfe) {
			Log2.warn(nnfe);
			return -1;
		}
	}

	public static String getVersionName() {
		try {
			final PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
			return packageInfo.versionName;
		} catch (final PackageManager.NameNotFoundException nnfe) {
			Log2.warn(nnfe);
			return "Unknown";
		}
	}

	public static String getProPackageName() {
		String packageName;
		try {
			packageName = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).packageName;

			// For example com.example.synthfree becomes com.example.synthpro and com.example.synth
			// becomes com.example.synth.pro; replaceAll swaps every occurrence of free, not only
			// the suffix.
			if (packageName.endsWith("free"))
				packageName = packageName.replaceAll("free", "pro");
			else
				packageName += ".pro";
		} catch (final PackageManager.NameNotFoundException nnfe) {
			Log2.warn(nnfe);
			packageName = "";
		}
		return packageName;
	}

	public static String getAppName() {
		try {
			final int labelres = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).applicationInfo.labelRes;

			// Every "Free" in the label is replaced, so a label of Synth Free yields Synth Pro; a
			// package with no label resource gives Unknown.
			return labelres == 0 ? "Unknown" :
					appContext.getString(labelres).replaceAll("Free", "Pro");
		} catch (final PackageManager.NameNotFoundException nnfe) {
			Log2.warn(nnfe);
			return "Unknown";
		} catch (final RuntimeException rex) {
			// Only the package-manager-died failure becomes Unknown; any other runtime exception
			// propagates to the caller.
			if (rex.getMessage().contains("Package manager has died")) {
				Log2.warn(rex);
				return "Unknown";
			} else throw rex;
		}
	}

	/**
	 * Holds only the ad manager created by reflection. The no-op fallbacks are made anew on each
	 * call, so a later call tries the lookup again.
	 */
	private static volatile AdManager adManager = null;

	public static AdManager getAdManager() {
		if (adManager != null)
			return adManager;
		if (!isAdEnabled()) {
			return new NoOpAdManager();
		} else {
			try {
				final Class<?> clazz = Class.forName("com.app.util.AdMgrAdMobGMS");
				if (clazz != null) {
					adManager = (AdManager) clazz.newInstance();
					return adManager;
				}
			} catch (final Exception ex) {
				Log2.warn(ex);
			}
			return new NoOpAdManager();
		}
	}

	public static boolean isAdEnabled() {
		final String v = loadProperties().getProperty("AdEnabled", "false");
		// Free builds always have ads enabled; pro builds have them only when AdEnabled is true.
		return Boolean.parseBoolean(v) || isFreeVersion();
	}

	public static boolean isAdTest() {
		final String v = loadProperties().getProperty("AdTest", "true");
		return Boolean.parseBoolean(v);
	}

	public static LicenseManager getLicenseManager(final Context context) {
		if (isFreeVersion()) {
			return new LicMgrNOP();
		} else {
			try {
				// Created by reflection through its Context constructor; any failure is logged as
				// an error and the no-op license manager is returned.
				final Class<?> clazz = Class.forName("com.solroria.lic.LicMgrAndroid");
				if (clazz != null) {
					final Constructor<?> ctor = clazz.getConstructor(Context.class);
					return (LicenseManager) ctor.newInstance(context);
				}
			} catch (final Exception ex) {
				Log2.error(ex);
			}
			return new LicMgrNOP();
		}
	}

	public static String getLicenseSummary(final Context context) {
		if (isFreeVersion())
			return "";
		final LicenseManager license = getLicenseManager(context);
		final LicenseManager.LicenseStatus ls = license.getStatus();
		final LicenseManager.LicenseLevel ll = license.getLevel();

		// For a trial that is licensed the result reads " (trial text / licensed text)". A level
		// other than the three listed gives null, which joinNonEmpty leaves out, so only the
		// status text remains.
		final String lsd = ls == LicenseManager.LicenseStatus.Licensed ? context.getString(R.string.LicenseState_Licensed) : ls == LicenseManager.LicenseStatus.NotLicensed ? context.getString(R.string.LicenseState_NotLicensed) : context.getString(R.string.LicenseState_Unknown);
		final String llo = ll == LicenseManager.LicenseLevel.Trial ? context.getString(R.string.LicenseResult_Trial) : ll == LicenseManager.LicenseLevel.Nag ? context.getString(R.string.LicenseResult_TrialExtended) : ll == LicenseManager.LicenseLevel.Deny ? context.getString(R.string.LicenseResult_TrialExpired) : null;
		return " (" + JoinUtils.joinNonEmpty(" / ", llo, lsd) + ")";
	}


	public static boolean isFreeVersion() {
		return AppInfo.getName().endsWith("Free");
	}

	public static boolean isProVersion() {
		return !isFreeVersion();
	}

	private static String getSanitizedAppName() {
		// Strips whitespace and #, so My Synth #2 becomes MySynth2.
		return AppInfo.getName().replaceAll("\\s+", "").replaceAll("#", "");
	}

	public static String getOutputDirName() {
		try {
			// A blank OutputDir resource falls back to the sanitized app name; a missing one is
			// handled by the catch below.
			final String value = (String) StringUtils.defaultIfBlank(appContext.getResources().getString(R.string.OutputDir), getSanitizedAppName());
			return value.replaceAll("\\s+", "").replaceAll("#", "");
		} catch (final Resources.NotFoundException nfe) {
			return getSanitizedAppName();
		}
	}
}
