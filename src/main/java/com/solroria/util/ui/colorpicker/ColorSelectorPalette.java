/*
 * A horizontal row of ColorSwatchView entries, one per colour, with one current index marked.
 * Colours coming from the sliders are written into the current swatch through setSelectedColor. A
 * tapped swatch becomes current and reports its colour, and getSelectedColors reads back every
 * swatch's colour in order. Only the current index is saved in instance state here; each swatch
 * saves its own colours.
 */
package com.solroria.util.ui.colorpicker;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.app.util.BundleBuilder;

import java.util.ArrayList;
import java.util.List;

public class ColorSelectorPalette extends LinearLayout implements ColorSelector {

    private OnColorSelectedListener listener;
    /**
     * Swatch views in the order of the colours passed to setColors.
     */
    private final List colorViews = new ArrayList();
    /**
     * May point past the list, so every read checks that size > index before touching a swatch.
     */
    private int currentColorIndex;

    public ColorSelectorPalette(Context context) {
        super(context);
    }

    public ColorSelectorPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fills the palette with one swatch per colour, named by the name at the same index; the swatch
     * at initialIndex is current. A tapped swatch becomes current and its colour goes to the
     * listener. No colours (null) leave the palette empty, with no swatch to mark.
     */
    public void setColors(CharSequence[] names, int[] colors) {
        // Swatches are appended after any already present; this loop removes none of them.
        for (int i = 0; colors != null && i < colors.length; i++) {
            final int index = i;
            ColorSwatchView swatch = new ColorSwatchView(getContext());
            // names must have at least as many entries as colors.
            swatch.setColorName(names[i].toString());
            // Original and selected colour both start at the given colour, and only the selected
            // one follows later edits.
            swatch.setOriginalColor(AHSVColor.fromColor(colors[i]));
            swatch.setSelectedColor(AHSVColor.fromColor(colors[i]));
            swatch.setOnColorSelectedListener(new OnColorSelectedListener() {
                @Override
                public final void onColorSelected(AHSVColor value) {
                    // Marks this swatch as current before the listener sees its colour.
                    setCurrentColorIndex(index);
                    if (listener != null) listener.onColorSelected(value);
                }
            });
            this.colorViews.add(swatch);
            // each swatch gets an equal share of the row
            addView(swatch, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setCurrentColorIndex(initialIndex);
    }

    /** Keeps the index even when no swatch stands there yet, e.g. restored on an empty palette. */
    public void setCurrentColorIndex(final int currentColorIndex) {
        // Unmarks the old swatch before moving the index, so at most one indicator shows as
        // current.
        if (this.colorViews.size() > this.currentColorIndex) ((ColorSwatchView)this.colorViews.get(this.currentColorIndex)).setSelected(false);
        this.currentColorIndex = currentColorIndex;
        if (this.colorViews.size() > this.currentColorIndex) ((ColorSwatchView)this.colorViews.get(this.currentColorIndex)).setSelected(true);
    }

    public int getCurrentColorIndex() {
        return this.currentColorIndex;
    }

    public int getColorCount() {
        return this.colorViews.size();
    }

    public void setSelectedColor(final AHSVColor value) {
        if (this.colorViews.size() > this.currentColorIndex) {
            ((ColorSwatchView)colorViews.get(currentColorIndex)).setSelectedColor(value);
        }
    }

    public AHSVColor getSelectedColor() {
        // AHSVColor.BLACK stands in when no swatch exists at the index.
        return colorViews.size() > this.currentColorIndex ? ((ColorSwatchView) colorViews.get(this.currentColorIndex)).getSelectedColor() : AHSVColor.BLACK;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public int[] getSelectedColors() {
        int[] colors = new int[this.colorViews.size()];
        // Packs each swatch's selected colour back to ARGB, in swatch order.
        for (int i = 0; i < colors.length; i++) colors[i] = ((ColorSwatchView) this.colorViews.get(i)).getSelectedColor().toColor();
        return colors;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return BundleBuilder.createBundle(
                "super", super.onSaveInstanceState(),
                "currentColorIndex", this.currentColorIndex
        );
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        this.setCurrentColorIndex(bundle.getInt("currentColorIndex"));
    }

    /**
     * Index that setColors marks as current after filling; 0 by default and visible within the
     * package.
     */
    int initialIndex = 0;
}
