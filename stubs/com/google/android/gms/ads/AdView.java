package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the Google Mobile Ads SDK's AdView (the ad service is not rebuilt): a plain view
 * of the banner's size that fetches nothing. Its colour tells the state: grey while empty or
 * destroyed, blue once an ad request was loaded, dark blue while paused.
 */
public class AdView extends View {
    static final int EMPTY = Color.LTGRAY;
    static final int SHOWN = Color.rgb(0x42, 0x85, 0xF4);
    static final int PAUSED = Color.rgb(0x1A, 0x3A, 0x7A);

    private AdSize adSize;
    private String adUnitId;
    private AdRequest request;
    private boolean paused;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(EMPTY);
    }

    /**
     * The SDK throws IllegalStateException when an ad size is set a second time; this stub simply
     * replaces it.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Nothing is fetched or checked; the SDK throws if the ad size or ad unit id is unset.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
        showState();
    }

    public void resume() {
        paused = false;
        showState();
    }

    public void pause() {
        paused = true;
        showState();
    }

    public void destroy() {
        request = null;
        showState();
    }

    private void showState() {
        setBackgroundColor(request == null ? EMPTY : paused ? PAUSED : SHOWN);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int width = adSize.width < 0 ? MeasureSpec.getSize(widthMeasureSpec) : (int) (adSize.width * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize((int) (adSize.height * density), heightMeasureSpec));
    }
}
