/*
 * Google Mobile Ads implementation of AdManager. createAdView builds a smart banner whose unit id
 * comes from configuration, loadAd then requests an ad, and resume, pause and destroy pass
 * lifecycle events on to it. Each of those four acts only when the given view is an AdView and
 * does nothing otherwise, including for null.
 */
package com.app.util;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Ad unit id comes from the AdMobPublisherId entry of cfg.properties; getProperty gives null when
 * the key is absent.
 */
public class AdMgrAdMobGMS implements AdManager {
	@Override
	public final View createAdView(final Activity activity) {
		// Smart banners take their size from the screen width and orientation rather than using a
		// fixed size.
		final AdSize adSize = AdSize.SMART_BANNER;
		final AdView adView = new AdView(activity);
		adView.setAdSize(adSize);
		adView.setAdUnitId(AppConfig.getProperty("AdMobPublisherId"));
		return adView;
	}

	@Override
	public final void loadAd(final View ad) {
		if (ad instanceof AdView) {
			final AdView adView = (AdView) ad;

			final AdRequest.Builder builder = new AdRequest.Builder();
			// Test devices are added when AdTest is true or missing from cfg.properties, since
			// isAdTest defaults to true.
			if (AppConfig.isAdTest()) {
				builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
						.addTestDevice("6E2B9510148D36434A071D2FD283EFB0")
						.addTestDevice("CF8C827FFFAAC928334E9FE45C3DEAE5")
						.addTestDevice("A0FA0AAC2F55859A565B4E3DD42291E0")
						.addTestDevice("9337BFF7502106E413F0C49DBDA6FFA6")
						.addTestDevice("1FB9CA5DEBA54F6F9683A2120A1A1305")
						.addTestDevice("0C99938E59706BF75A466A3811019179")
						.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
			}
			adView.loadAd(builder.build());
		}
	}

	@Override
	public final void resumeAd(final View ad) {
		if (ad instanceof AdView) {
			final AdView googlePlayAdView = (AdView) ad;
			googlePlayAdView.resume();
		}
	}

	@Override
	public final void pauseAd(final View ad) {
		if (ad instanceof AdView) {
			final AdView googlePlayAdView = (AdView) ad;
			googlePlayAdView.pause();
		}
	}

	@Override
	public final void destroyAd(final View ad) {
		if (ad instanceof AdView) {
			final AdView googlePlayAdView = (AdView) ad;
			googlePlayAdView.destroy();
		}
	}
}
