/*
 * Common contract for ad banners: one method creates the ad view and the others load it and pass
 * activity lifecycle events to it.
 */
package com.app.util;

import android.app.Activity;
import android.view.View;

/** Simple facade to {@link com.google.android.gms.ads.AdView}. */
public interface AdManager {
	public abstract View createAdView(Activity activity);

	public abstract void loadAd(View ad);

	public abstract void resumeAd(View ad);

	public abstract void pauseAd(View ad);

	public abstract void destroyAd(View ad);
}
