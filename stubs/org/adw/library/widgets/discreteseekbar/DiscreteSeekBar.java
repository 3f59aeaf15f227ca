package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Stand-in for AnderWeb's DiscreteSeekBar (org.adw.library:discrete-seekbar, not served): a plain
 * SeekBar whose min, max and progress are absolute values, as in the library. Its change listener
 * is the SeekBar's own.
 */
public class DiscreteSeekBar extends SeekBar {

    public DiscreteSeekBar(Context context) {
        super(context);
    }

    /**
     * The library's own min, max and value layout attributes are not read here; the library
     * applies them.
     */
    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** As in the library, a min above max raises max; SeekBar alone would lower the min. */
    @Override
    public synchronized void setMin(int min) {
        if (min > getMax()) {
            super.setMax(min + 1);
        }
        super.setMin(min);
    }

    /** As in the library, a max below min lowers min; SeekBar alone would raise the max. */
    @Override
    public synchronized void setMax(int max) {
        if (max < getMin()) {
            super.setMin(max - 1);
        }
        super.setMax(max);
    }
}
