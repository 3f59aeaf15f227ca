/*
 * A toggle button that can be built from XML attributes and is always measured square, each side
 * equal to its measured height.
 */
package com.solroria.instrument.ui.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

public class SquaredToggleButton extends ToggleButton {

    private final Context ctx;
    private final AttributeSet attrs;

    public SquaredToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.ctx = context;
        this.attrs = attrs;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Width is replaced by height. A first pass of 120 by 80 becomes 80 by 80, whatever
            // width the parent allowed.
            setMeasuredDimension(getMeasuredHeight(), getMeasuredHeight());
    }

}
