/*
 * The contract ButtonHelper works against. It covers getters for the construction settings,
 * storage for the computed padding, margin, caps and layout params, and hooks into the platform
 * size setters and measurement. Implementations must be TextView subclasses, because ButtonHelper
 * casts them to View and TextView.
 */
package com.solroria.instrument.ui.buttons;

import android.widget.LinearLayout;

public interface SizedButton {

    String getLabel();

    int getBackgroundRes();

    boolean isWide();

    boolean hasTypeface();

    int getHorizontalPadding();
    void setHorizontalPadding(int newHorizontalPadding);

    int getVerticalMargin();
    void setVerticalMargin(int newVerticalMargin);

    int getWidthCap();
    void setWidthCap(int value);

    int getHeightCap();
    void setHeightCap(int value);

    LinearLayout.LayoutParams getParams();
    void setParams(LinearLayout.LayoutParams value);

    void setMinSize(int size);

    void applyMinWidth(int value);
    void applyMaxWidth(int value);

    void applyMinHeight(int value);
    void applyMaxHeight(int value);

    /**
     * Implementations must call the superclass onMeasure here, not their own, because their
     * onMeasure calls back into this.
     */
    void measureBase(int widthMeasureSpec, int heightMeasureSpec);

}
