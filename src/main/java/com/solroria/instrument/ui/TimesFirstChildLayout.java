package com.solroria.instrument.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.solroria.util.layout.MultiTouchDispatchLinearLayout;

/**
 * LinearLayout that is at least as wide as the given number of times the
 * width of its first child, margins and padding included. Without a times
 * value or children it takes no space.
 */
public class TimesFirstChildLayout extends MultiTouchDispatchLinearLayout {
    /**
     * Zero, the default, makes the layout measure to 0x0 until setTimes is called with a non-zero
     * value.
     */
    private int times = 0;

    @SuppressWarnings("unused" /* instantiated by android via reflection */)
	public TimesFirstChildLayout(Context context) {
        this(context, null);
    }

    @SuppressWarnings("unused" /* instantiated by android via reflection */)
	public TimesFirstChildLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set how many times the width of the first child the layout should span.
     */
    public void setTimes(int times) {
        this.times = times;
        // Asks for a new measure pass so the new factor is applied.
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Needs a non-zero times and at least one child; otherwise the layout collapses and its
        // own margins are zeroed so it leaves no gap.
        if (times != 0 && getChildCount() != 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);

            // Measure first child.
            View firstChild = getChildAt(0);
            // The first child is measured with this layout's own specs, so its width is known
            // before super measures the rest.
            firstChild.measure(widthMeasureSpec, heightMeasureSpec);
            LinearLayout.LayoutParams layoutParams =
            		(LinearLayout.LayoutParams)firstChild.getLayoutParams();
            int leftRightMargin = layoutParams.leftMargin +
            		layoutParams.rightMargin;
            int childWidth = firstChild.getMeasuredWidth();

            // Super measure view to std layout params.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // For example, child 40, margins 4+4, times 3, padding 2+2 gives 48*3+4 = 148; the
            // larger of that and super's width wins.
            setMeasuredDimension(Math.max((childWidth + leftRightMargin) *
            		times + getPaddingLeft() +
            		getPaddingRight(), getMeasuredWidth()), getMeasuredHeight());
        } else {
            setMeasuredDimension(0, 0);
            // The cast requires the parent to give LinearLayout.LayoutParams. The params are set
            // only when a margin is left, since setting them asks for another layout pass.
            LinearLayout.LayoutParams layoutParams =
            		(LinearLayout.LayoutParams)getLayoutParams();
            if ((layoutParams.leftMargin | layoutParams.rightMargin | layoutParams.topMargin | layoutParams.bottomMargin) != 0) {
                layoutParams.leftMargin = layoutParams.rightMargin = 0;
                layoutParams.topMargin = layoutParams.bottomMargin = 0;
                setLayoutParams(layoutParams);
            }

        }
    }
}
