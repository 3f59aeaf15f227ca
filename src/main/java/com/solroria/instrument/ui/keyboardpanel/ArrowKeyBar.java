/*
 * A horizontal bar that shows one instrument's key panel, with optional arrow buttons on either
 * side whose clicks pass fixed key offsets to moveByKeys. The constructor builds all four buttons
 * but adds only those the Instrument flags ask for, in left-to-right order. The bar takes its
 * width from a weight of 1 in its parent. As a VisibleRangeListener it receives the keyboard's
 * visible range and passes it to the panel's GestureOverlay for shading, sets the octave label and
 * disables the arrows at each edge. Until the first layout, onMeasure gives the key panel the
 * width the buttons leave free, and onLayout centers the children when the panel is hidden.
 */
package com.solroria.instrument.ui.keyboardpanel;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.solroria.instrument.config.Instrument;
import com.solroria.instrument.ui.keyboard.Key;
import com.solroria.instrument.ui.keyboard.KeyNotes;
import com.solroria.instrument.ui.keyboard.Keyboard;
import com.solroria.instrument.ui.keyboard.VisibleRangeListener;
import com.solroria.opus1.resources.ResourceIds;
import com.app.util.ScreenUtils;
import com.solroria.util.layout.MultiTouchDispatchLinearLayout;
import com.solroria.util.ui.ViewListeners;

import scala.ag;
import scala.e.f;
import scala.k;

public final class ArrowKeyBar extends MultiTouchDispatchLinearLayout implements VisibleRangeListener {
    /**
     * True only when both showMoveByOctave and showMoveByKey are false, so no arrows are shown. It
     * is passed to the panel and the label, which then add side margins.
     */
    private final boolean compact;

    public final k moveByKeys;

    private final KeyLabel keyLabel;

    private final KeyPanel keyPanel;

    private final ArrowButton leftButton;

    private final ArrowButton rightButton;

    private final ArrowButton doubleLeftButton;

    private final ArrowButton doubleRightButton;

    /**
     * Stays false until the first onLayout. While it is false, onMeasure re-measures the key panel
     * against the width the arrows leave.
     */
    private boolean laidOut;
    private final LinearLayout.LayoutParams layoutParams;

    public final Context context;

    private final Instrument config;

    public ArrowKeyBar(Context context, Instrument instrument, k moveByKeys, k scroll, k tap, k doubleTap) {
        super(context);

        this.context = context;
        this.config = instrument;
        this.moveByKeys = moveByKeys;

        int doubleLeftIcon = ResourceIds.Drawable2.arrow_d_left;
        doubleLeftButton = new ArrowButton(doubleLeftIcon, ViewListeners.clickListener(new DoubleLeftFunction()));

        int leftIcon = ResourceIds.Drawable2.arrow_left;
        leftButton = new ArrowButton(leftIcon, ViewListeners.clickListener(new LeftFunction()));

        int rightIcon = ResourceIds.Drawable2.arrow_right;
        rightButton = new ArrowButton(rightIcon, ViewListeners.clickListener(new RightFunction()));

        int doubleRightIcon = ResourceIds.Drawable2.arrow_d_right;
        doubleRightButton = new ArrowButton(doubleRightIcon, ViewListeners.clickListener(new DoubleRightFunction()));

        // Example: with both flags false, flag ends true. If either flag is set, it stays false.
        boolean flag = false;
        if (!instrument.showMoveByOctave) {
            if (!instrument.showMoveByKey) {
                flag = true;
            }
        }
        compact = flag;
        // The scroll, tap and double-tap factories are passed on unchanged. KeyPanel applies each
        // one to the instrument index. No KeyListener is given, so this panel only shows key
        // state.
        keyPanel = new KeyPanel(context, instrument, null, scroll, tap, doubleTap, compact, false);
        keyLabel = new KeyLabel(context, compact);

        // The order of these calls fixes the order on screen: double left, left, label, panel,
        // right, double right.
        if (instrument.showMoveByOctave) {
            addView(doubleLeftButton);
        }
        if (instrument.showMoveByKey) {
            addView(leftButton);
        }
        addView(keyLabel);
        addView(keyPanel);
        if (instrument.showMoveByKey) {
            addView(rightButton);
        }
        if (instrument.showMoveByOctave) {
            addView(doubleRightButton);
        }

        // A width of 0 with weight 1 means the bar's width comes entirely from its share of the
        // parent LinearLayout's spare space.
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
        layoutParams.width = 0;

        setLayoutParams(layoutParams);

        keyPanel.setVisibility(View.VISIBLE);
        // The label is added but GONE, so it takes no space and onLayout skips it when summing
        // widths.
        keyLabel.setVisibility(View.GONE);

        laidOut = false;
    }

    /**
     * All four handlers are wrapped by ViewListeners.clickListener. Each ignores its argument and
     * returns what moveByKeys gives back for its fixed offset.
     */
    private final class DoubleLeftFunction extends f implements ag {
        @Override
        public final Object a(Object obj) {
            // The double arrows move the keyboard by seven white keys, an octave; the single ones
            // by one.
            return moveByKeys.a(-7);
        }
    }

    private final class LeftFunction extends f implements ag {
        @Override
        public final Object a(Object obj) {
            return moveByKeys.a(-1);
        }
    }

    private final class RightFunction extends f implements ag {
        @Override
        public final Object a(Object obj) {
            return moveByKeys.a(1);
        }
    }

    private final class DoubleRightFunction extends f implements ag {
        @Override
        public final Object a(Object obj) {
            return moveByKeys.a(7);
        }
    }

    @Override
    public final void onVisibleRangeChanged(Keyboard keyboard, int start, int end, Key leftmostKey) {
        KeyLabel label = keyLabel;
        // The label shows the octave that KeyNotes gives for the leftmost visible key's index.
        label.setText(String.valueOf(Integer.valueOf(KeyNotes.instance.octaveOf(leftmostKey.index))));
        GestureOverlay overlay = keyPanel.overlay;
        // Shading is applied only while the keyboard is VISIBLE. start and end are stored as
        // given, and invalidate makes the overlay redraw with them.
        overlay.clipActive = keyboard.getVisibility() == View.VISIBLE;
        overlay.clipStart = start;
        overlay.clipEnd = end;
        overlay.invalidate();
        // Both left arrows turn off together at the left edge, and both right arrows at the right
        // edge. Buttons that were never added are updated too, but are not on screen.
        doubleLeftButton.setEnabled(!keyboard.isAtLeftEdge());
        leftButton.setEnabled(!keyboard.isAtLeftEdge());
        rightButton.setEnabled(!keyboard.isAtRightEdge());
        doubleRightButton.setEnabled(!keyboard.isAtRightEdge());
    }

    public final void setKeyState(int keyIndex, boolean flag) {
        keyPanel.setKeyState(keyIndex, flag);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The first super pass has already measured the buttons, so their widths can be summed
        // here.
        if (!laidOut) {
            int arrowsWidth = 0;

            if (config.showMoveByOctave) {
                // Example: with both flags set and each button 40 px wide, arrowsWidth is 160. On
                // a 480 px bar the panel is then measured with AT_MOST 320.
                arrowsWidth = 0 + doubleLeftButton.getMeasuredWidth() + doubleRightButton.getMeasuredWidth();
            }

            if (config.showMoveByKey) {
                arrowsWidth = arrowsWidth + leftButton.getMeasuredWidth() + rightButton.getMeasuredWidth();
            }

            // The key panel gets whatever width the arrow buttons leave free
            keyPanel.measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth() - arrowsWidth, MeasureSpec.AT_MOST),
                    heightMeasureSpec);

            keyPanel.setVisibility(View.VISIBLE);
            keyLabel.setVisibility(View.GONE);

            // Runs the default pass again with the original specs, after the panel has been
            // re-measured.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Set on every layout call, before the changed check, so every later measure pass skips
        // the panel adjustment.
        laidOut = true;
        if (changed) {
            super.onLayout(changed, l, t, r, b);
            // Without the key panel, center the remaining children horizontally
            if (keyPanel.getVisibility() != View.VISIBLE) {
                // Only children that are not GONE count toward the width being centered.
                int totalWidth = 0;
                for (int index = 0; index < getChildCount(); index++) {
                    View view = getChildAt(index);
                    if (view.getVisibility() != View.GONE) {
                        totalWidth += view.getWidth();
                    }
                }

                // Example: on a 480 px bar with children totaling 120 px, offset is 180, so each
                // child moves 180 px to the right.
                int offset = (getWidth() - totalWidth) / 2;

                // This loop shifts every child, including GONE ones, by the same offset.
                for (int centerX = 0; centerX < getChildCount(); centerX++) {
                    View view = getChildAt(centerX);
                    view.layout(view.getLeft() + offset, view.getTop(), view.getRight() + offset, view.getBottom());
                }
            }
        }
    }

    /**
     * An inner class, so it can use the bar's context for its construction and for the screen-size
     * checks.
     */
    public final class ArrowButton extends ImageButton {
        public ArrowButton(int drawableId, View.OnClickListener listener) {
            super(ArrowKeyBar.this.context);

            // Narrow padding on 240 and 320 pixel screens
            int buttonPadding = 1;
            Point size = ScreenUtils.getScreenSize(ArrowKeyBar.this.context);

            // Example: a 480x800 screen matches neither 240 nor 320 in either dimension, so the
            // padding becomes 3. A 240x320 screen keeps 1.
            if (size.x != 240 && size.y != 240) {
                size = ScreenUtils.getScreenSize(ArrowKeyBar.this.context);
                if (size.x != 320 && size.y != 320) {
                    buttonPadding = 3;
                }
            }

            padding = buttonPadding;
            setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
            buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 0.0F);
            buttonParams.gravity = Gravity.CENTER;
            setLayoutParams(buttonParams);
            // Resource 0 clears the default button background, so only the icon is drawn.
            setBackgroundResource(0);
            setImageResource(drawableId);
            setOnClickListener(listener);
        }

        @Override
        public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Keeps super's height but sets the width to the icon's intrinsic width plus the side
            // padding. Example: a 32 px icon with padding 3 gives 38 px.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(
                    getDrawable().getIntrinsicWidth() + getPaddingLeft() + getPaddingRight(),
                    getMeasuredHeight());
        }

        private final LinearLayout.LayoutParams buttonParams;

        private final int padding;
    }
}
