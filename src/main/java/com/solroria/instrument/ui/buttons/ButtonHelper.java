/*
 * Shared sizing and styling for the SizedButton views. Each button constructor calls applyLayout
 * once, and it sets background, margins, padding, text style and caption from the button's
 * getters. applyMaxSize and applyMinSize store a cap and forward the value to the platform size
 * setters, and applyMeasure replaces onMeasure. In this code the caps are read back only by
 * applyMeasure, and only for wide buttons.
 */
package com.solroria.instrument.ui.buttons;

import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.util.ScreenUtils;

import scala.e.ab;

public abstract class ButtonHelper {

    /**
     * b must be a TextView subclass, or the casts below throw ClassCastException. The background
     * is set first because a background drawable with its own padding can replace the view's
     * padding. The later setPadding keeps that top and bottom padding but overrides left and
     * right.
     */
    public static void applyLayout(SizedButton b) {

        ((View)b).setBackgroundResource(b.getBackgroundRes());

        // This is 0 on normal and small screens. On large or xlarge screens it is one
        // density-independent pixel truncated to int, so density 1.5 gives 1 and 2.0 gives 2.
        b.setHorizontalPadding(
                (!ScreenUtils.isXLargeScreen(((View)b).getContext()) && !ScreenUtils.isLargeScreen(((View)b).getContext()))
                        ? 0
                        : ((int) (ScreenUtils.getDensity(((View)b).getContext())*1))
        );

        // Truncated the same way on every screen size, so a density of 0.75 gives a vertical
        // margin of 0.
        b.setVerticalMargin((int) (ScreenUtils.getDensity(((View)b).getContext()) * 1));

        // A wide button wraps its content and has no weight. Other buttons get width 0 and weight
        // 1, so in a horizontal LinearLayout they share the free width equally.
        b.setParams(new LinearLayout.LayoutParams(
                (b.isWide() ? ViewGroup.LayoutParams.WRAP_CONTENT : 0),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                (b.isWide() ? 0.0F : 1.0F)));

        b.getParams().gravity = Gravity.CENTER;

        b.getParams().leftMargin = 0;
        b.getParams().topMargin = b.getVerticalMargin();
        // The gap sits only on the right, so neighbouring buttons are separated by one horizontal
        // padding each.
        b.getParams().rightMargin = b.getHorizontalPadding();
        b.getParams().bottomMargin = b.getVerticalMargin();

        ((View)b).setLayoutParams(b.getParams());

        ((TextView)b).setPadding(b.getHorizontalPadding(), ((View)b).getPaddingTop(), b.getHorizontalPadding(), ((View)b).getPaddingBottom());

            // Each branch sets a horizontal text scale and a text size in scaled pixels. The
            // default branch sets size 10 and leaves the scale unchanged.
            switch (ScreenUtils.getScreenLayout(((View)b).getContext())) {
                case Configuration.SCREENLAYOUT_SIZE_LARGE:
                    ((TextView)b).setTextScaleX(0.95f);
                    ((TextView)b).setTextSize(9);
                    break;
                case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                    ((TextView)b).setTextScaleX(0.85f);
                    ((TextView)b).setTextSize(10);
                    break;
                case Configuration.SCREENLAYOUT_SIZE_SMALL:
                    ((TextView)b).setTextScaleX(0.8f);
                    ((TextView)b).setTextSize(9.5f);
                    break;
                case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                    ((TextView)b).setTextScaleX(0.95f);
                    ((TextView)b).setTextSize(12);
                    // On xlarge screens a wide button gets a minimum side of 72
                    // density-independent pixels, for example 144 px at density 2.0. The typeface
                    // is applied only in this branch, so hasTypeface has no effect on other screen
                    // sizes.
                    if (b.isWide())
                        b.setMinSize((int) (72 * ScreenUtils.getDensity(((View)b).getContext())));
                    if (b.hasTypeface())
                        ((TextView)b).setTypeface(TypefaceHolder.instance.getTypeface(((View)b).getContext()));
                    break;
                default:
                    ((TextView)b).setTextSize(10);
            }

        ((TextView)b).setTextColor(Color.BLACK);

        ((TextView)b).setText(b.getLabel());

        // The caps are reset after the switch. The heightCap that setMinSize stored in the xlarge
        // branch therefore becomes 0 again, while the minimum width and height it gave the view
        // remain.
        b.setWidthCap(Integer.MAX_VALUE);
        b.setHeightCap(0);
    }

    /**
     * The one value is stored as widthCap and applied as both the maximum width and the maximum
     * height.
     */
    public static void applyMaxSize(SizedButton b, int value) {
        b.setWidthCap(value);
        b.applyMaxWidth(value);
        b.applyMaxHeight(value);
    }

    /**
     * The one value is stored as heightCap and applied as both the minimum width and the minimum
     * height.
     */
    public static void applyMinSize(SizedButton b, int value) {
        b.setHeightCap(value);
        b.applyMinWidth(value);
        b.applyMinHeight(value);
    }

    public static void applyMeasure(SizedButton b, int widthMeasureSpec, int heightMeasureSpec) {
            if (b.isWide()) {
                // Measure once, then re-measure with an exact square size bounded by the size limits.
                b.measureBase(widthMeasureSpec, heightMeasureSpec);

                // The measured width, measured height and both caps are combined into one side
                // length. applyLayout starts the caps at widthCap Integer.MAX_VALUE and heightCap
                // 0.
                int newSize = ab.a(ab.b(ab.b(((View)b).getMeasuredWidth(), ((View)b).getMeasuredHeight()), b.getWidthCap()), b.getHeightCap());

                int newMeasure = View.MeasureSpec.makeMeasureSpec(newSize, View.MeasureSpec.EXACTLY);
                // This pass does not consult the incoming specs, so the final size is newSize by
                // newSize whatever the parent offered.
                b.measureBase(newMeasure, newMeasure);
            } else {
                // A button that is not wide is measured once with the parent's specs unchanged.
                b.measureBase(widthMeasureSpec, heightMeasureSpec);
            }
    }

    public ButtonHelper() {
    }
}
