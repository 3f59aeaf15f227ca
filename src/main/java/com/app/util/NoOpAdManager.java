/*
 * Ad manager used when ads are off or unavailable. createAdView returns null, so callers must
 * allow a null view, and the other calls do nothing.
 */
package com.app.util;

import android.app.Activity;
import android.view.View;

public final class NoOpAdManager implements AdManager {
	@Override
	public final View createAdView(final Activity activity) {
		return null;
	}

	@Override
	public final void loadAd(final View ad) {
	}

	@Override
	public final void resumeAd(final View ad) {
	}

	@Override
	public final void pauseAd(final View ad) {
	}

	@Override
	public final void destroyAd(final View ad) {
	}
}
