package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's AdSize (the SDK is not rebuilt): only the banner size
 * com.app.util.AdMgrAdMobGMS asks for.
 */
public final class AdSize {
    /** Full width (-1), 50 dp high. */
    public static final AdSize SMART_BANNER = new AdSize(-1, 50);

    final int width;
    /**
     * Fixed at 50 dp for SMART_BANNER here; the SDK sizes a smart banner's height by screen height
     * (32, 50 or 90 dp).
     */
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
