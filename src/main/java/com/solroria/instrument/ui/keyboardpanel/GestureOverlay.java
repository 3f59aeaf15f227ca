/*
 * A view laid over a keyboard that shades everything outside a visible range and turns single
 * taps, double taps and horizontal drags into callbacks. Its owner writes clipActive, clipStart
 * and clipEnd directly and then invalidates it. onDraw reads those fields. Each touch event goes
 * to a GestureDetector, whose listener calls each stored callback only when it is non-null.
 * Whether touches also reach the views below depends on passThrough.
 */
package com.solroria.instrument.ui.keyboardpanel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Region;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.app.util.AndroidVersions;

import scala.e.o;
import scala.f_2;
import scala.k;

public final class GestureOverlay extends View {
    public final k scrollListener;

    public final f_2 tapListener;

    public final f_2 doubleTapListener;

    private final boolean passThrough;

    /**
     * Read only by onDraw. Set from outside the class, which then calls invalidate.
     */
    boolean clipActive;

    /**
     * clipStart and clipEnd are in thousandths of the width. With the defaults 0 and 1000 the
     * whole width counts as visible, so nothing is shaded until the owner changes them.
     */
    int clipStart;

    int clipEnd;

    private final int backgroundColor;

    public GestureOverlay(Context context, k scrollFn, f_2 tapFn, f_2 doubleTapFn,
                          boolean _passThrough) {
        super(context);

        scrollListener = scrollFn;
        tapListener = tapFn;
        doubleTapListener = doubleTapFn;
        passThrough = _passThrough;

        clipActive = true;
        clipStart = 0;
        clipEnd = 1000;

        backgroundColor = -2004318072;

        if (AndroidVersions.isAtLeastHoneycomb()) {
            // onDraw uses a DIFFERENCE clip, so the view is drawn on a software layer instead of
            // through hardware acceleration.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            // From Froyo on, the four-argument constructor is used with ignoreMultitouch set to
            // true.
            gestureDetector = new GestureDetector(context, new GestureListener(), null, true);
        } else {
            gestureDetector = new GestureDetector(context, new GestureListener(), null);
        }

        // With long press off, a finger held still before dragging still produces onScroll calls.
        gestureDetector.setIsLongpressEnabled(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Shade everything outside the visible range, given in thousandths of the width
        if (clipActive) {
            // The multiplication happens before the integer division, so precision is kept.
            // Example: width 500, start 250, end 750 leaves x from 125 to 375 unshaded.
            canvas.clipRect((getWidth() * clipStart) / 1000, 0.0F,
                    (getWidth() * clipEnd) / 1000, getHeight(), Region.Op.DIFFERENCE);
        }

        canvas.drawColor(backgroundColor, PorterDuff.Mode.SRC_OVER);
    }

    private final GestureDetector gestureDetector;

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event. Returning true keeps the gesture here. Returning false,
        // with passThrough set, lets the frame pass it to the keyboard below, but later events of
        // that gesture then skip this view.
        gestureDetector.onTouchEvent(ev);
        // passThrough is fixed at construction, so each gesture is handled the same way.
        return !passThrough;
    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onSingleTapConfirmed(MotionEvent e) {
            if (tapListener == null) {
                o unit = o.a;
            } else {
                tapListener.b();
            }
            // Returns true even when there is no callback, so the detector treats the tap as
            // handled.
            return true;
        }

        @Override
        public final boolean onDoubleTap(MotionEvent e) {
            if (doubleTapListener == null) {
                o unit = o.a;
            } else {
                doubleTapListener.b();
            }
            return true;
        }

        @Override
        public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                      float distanceY) {
            // distanceX is the change since the previous scroll event and is positive when the
            // finger moves left. Example: a 50 px move on a 500 px view gives 0.1.
            float percentX = distanceX / getWidth();
            if (scrollListener == null) {
                o unit = o.a;
            } else {
                scrollListener.a(percentX);
            }
            return true;
        }

        public GestureListener() {
        }
    }
}
