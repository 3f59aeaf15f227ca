/*
 * A FrameLayout that stacks a GestureOverlay on top of one instrument's Keyboard. Each scroll, tap
 * and double-tap factory that is present is applied to the instrument index to get that
 * instrument's callback. A missing factory leaves the callback null, and the overlay skips null
 * callbacks. setKeyState passes key highlighting straight to the Keyboard.
 */
package com.solroria.instrument.ui.keyboardpanel;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.solroria.instrument.config.Instrument;
import com.solroria.instrument.ui.keyboard.KeyListener;
import com.solroria.instrument.ui.keyboard.Keyboard;
import com.solroria.instrument.ui.keyboard.KeyboardConfig;
import com.app.util.ScreenUtils;

import scala.f_2;
import scala.k;

public final class KeyPanel extends FrameLayout {
    public final Instrument config;

    private final LinearLayout.LayoutParams params;

    public final Keyboard keyView;

    final GestureOverlay overlay;

    public KeyPanel(Context context, Instrument instrument, KeyListener keylistener, k scroll, k tap, k doubleTap, boolean useMargins, boolean overlayPassThrough) {
        super(context);

        this.config = instrument;

        // The second argument is derived from the index: index 0 gives -1, and index 3 gives -4.
        // The keys span instrument.keyMin to instrument.keyMax.
        keyView = new Keyboard(context, -instrument.index - 1, true, instrument.isPedal, instrument.keyMin, instrument.keyMax, keylistener,
                KeyboardConfig.instance.MODE_SCALED);

        // Added first, so the overlay added later is drawn above it and receives touches before
        // it.
        addView(keyView);

        k scrollListener = null;
        if (scroll != null) {
            // The casts assume each factory returns a callback of the type the overlay expects for
            // that instrument.
            scrollListener = (k) scroll.a(Integer.valueOf(instrument.index));
        }

        f_2 tapFn = null;
        if (tap != null) {
            tapFn = (f_2) tap.a(Integer.valueOf(instrument.index));
        }

        f_2 doubleTapFn = null;
        if (doubleTap != null) {
            doubleTapFn = (f_2) doubleTap.a(Integer.valueOf(instrument.index));
        }

        overlay = new GestureOverlay(context, scrollListener, tapFn, doubleTapFn, overlayPassThrough);
        // MATCH_PARENT in both directions makes the overlay cover the whole keyboard.
        addView(overlay, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
        // Top and bottom margins are 2 raw pixels. The side margins of 4 dp scaled by density are
        // added only when useMargins is set.
        params.topMargin = 2;
        params.bottomMargin = 2;
        if (useMargins) {
            params.leftMargin = (int) (4 * ScreenUtils.getDensity(context));
            params.rightMargin = (int) (4 * ScreenUtils.getDensity(context));
        }
        setLayoutParams(params);
    }

    /**
     * Forwards to the Keyboard without checking that keyIndex falls in its key range.
     */
    public final void setKeyState(int keyIndex, boolean isPressed) {
        keyView.setKeyPressed(keyIndex, isPressed);
    }
}
