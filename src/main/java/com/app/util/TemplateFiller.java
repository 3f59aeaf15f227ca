package com.app.util;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;

import com.solroria.util.activity.AppInfo;

import java.util.Locale;
import java.util.regex.Matcher;

/**
 * Replaces {placeholder} tokens with app, theme and license values; a null text gives null.
 */
public class TemplateFiller {

	public static String fillTemplate(final Context context, final String s) {
		final Resources res = context.getResources();
		final int textColorRes = ResourceUtils.resolveThemeAttribute(context, android.R.attr.textColorPrimary);
		// The two-argument getColor exists from API 23; older releases only have the one-argument
		// form. The colour may be a state list that needs the theme to resolve.
		final int textColor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? res.getColor(textColorRes, context.getTheme()) : res.getColor(textColorRes);
		// Masking drops the alpha byte, so 0xFF212121 becomes "#212121", six digits with leading
		// zeros; both color placeholders get this same value.
		final String primaryColorHex = String.format("#%06x", textColor & 0xffffff);
		final String secondaryColorHex = String.format("#%06x", textColor & 0xffffff);
		if (s == null)
			return null;
		// Tokens are regex literals with escaped braces, and unknown tokens stay in the text. Values
		// are quoted, so a $ or \ in them is copied as it is. For sections, (?s) lets content span
		// lines and the lazy .*? ends at the nearest end marker.
		// Free builds keep if_pro content and drop if_free sections; other builds do the reverse.
		final String filled = s.replaceAll("\\{app-version\\}", Matcher.quoteReplacement(AppConfig.getVersionName()))
				.replaceAll("\\{app-package\\}", Matcher.quoteReplacement((String) StringUtils.defaultIfBlank(context.getPackageName(), "No Name")))
				.replaceAll("\\{app-name\\}", Matcher.quoteReplacement(AppInfo.getName()))
				.replaceAll("\\{app-description\\}", Matcher.quoteReplacement((String) StringUtils.defaultIfBlank(AppInfo.getDescription(), "")))
				.replaceAll("\\{app-name-pro\\}", Matcher.quoteReplacement(AppConfig.getAppName()))
				.replaceAll("\\{app-package-pro\\}", Matcher.quoteReplacement(AppConfig.getProPackageName()))
				.replaceAll("\\{app-name-encoded\\}", Matcher.quoteReplacement(Uri.encode(AppInfo.getName())))
				.replaceAll("\\{app-name-uppercase\\}", Matcher.quoteReplacement(AppInfo.getName().toUpperCase(Locale.getDefault())))
				.replaceAll("\\{text-color-primary\\}", primaryColorHex)
				.replaceAll("\\{text-color-secondary\\}", secondaryColorHex)
				.replaceAll("(?s)\\{comment_start_if_pro\\}(.*?)\\{comment_end_if_pro\\}", AppConfig.isFreeVersion() ? "$1" : "")
				.replaceAll("(?s)\\{comment_start_if_free\\}(.*?)\\{comment_end_if_free\\}", AppConfig.isFreeVersion() ? "" : "$1")
				.replaceAll("\\{purchase_status\\}", Matcher.quoteReplacement(AppConfig.getLicenseSummary(context)));
		// The result is not used: the no-pro-link section is always kept.
		AppConfig.isShowProLinks();
		return filled.replaceAll("(?s)\\{comment_start_if_no_pro_link\\}(.*?)\\{comment_end_if_no_pro_link\\}", "$1")
				.replaceAll("\\{google-play-services-license\\}", Matcher.quoteReplacement(getGooglePlayInfo(context)));
	}

	/**
	 * Reached through reflection so the app runs without the Play services library; any exception,
	 * or a null license text, yields the not-available message.
	 */
	private static String getGooglePlayInfo(Context context) {
		String licenseInfo = null;
		try {
			final Class<?> api = TemplateFiller.class.getClassLoader().loadClass("com.google.android.gms.common.GoogleApiAvailability");
			final Object instance = api.getMethod("getInstance").invoke(null);
			final int isGooglePlayServicesAvailable = (Integer) api.getMethod("isGooglePlayServicesAvailable", Context.class).invoke(instance, context);
			switch (isGooglePlayServicesAvailable) {
				case 0: // success
					licenseInfo = (String) api.getMethod("getOpenSourceSoftwareLicenseInfo", Context.class).invoke(instance, context);
					break;
				case 1: // service missing
					licenseInfo = "Google Play Services are not available on this device.";
					break;
				case 2: // update required
					licenseInfo = "Google Play Services need to be updated.";
					break;
				case 3: // disabled
					licenseInfo = "Google Play Services are disabled.";
					break;
				case 9: // invalid
					licenseInfo = "Google Play Services are invalid.";
					break;
				case 18: // updating
					licenseInfo = "Google Play Services are updating.";
					break;
				default:
					licenseInfo = "Google Play Services: unknown installation state.";
					break;
			}
		} catch (Exception e) {
			Log2.warn(e);
			licenseInfo = "Google Play Services are not available on this device.";
		}
		return licenseInfo == null ? "Google Play Services are not available on this device." : licenseInfo;
	}
}
