/*
 * Combines a palette of swatches and four sliders, inflated from one layout, and keeps them in
 * step through one shared listener. A slider change recolours the current swatch, and a swatch tap
 * moves the sliders to that swatch's colour. Colours come in through setColors and go out through
 * getSelectedColors, and both are handed to the palette.
 */
package com.solroria.util.ui.colorpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.solroria.res.R;
import com.app.util.ScreenUtils;

/**
* Класс палитры с фиксированными цветами и палитры для выбора цвета.
*/
public final class ColorPickerView extends LinearLayout {

    private ColorSelectorSeekBars seekBars;
    private ColorSelectorPalette palette;

    /**
     * Every selected colour goes to both views, including the view that reported it.
     */
    private final ColorSelector.OnColorSelectedListener listener = new ColorSelector.OnColorSelectedListener() {

        @Override
        public final void onColorSelected(AHSVColor value) {
            seekBars.setSelectedColor(value);
            palette.setSelectedColor(value);
        }
    };

    public ColorPickerView(Context context) {
        super(context);
        this.setOrientation(VERTICAL);
        this.setMinimumWidth((int) (280 * ScreenUtils.getDensity(getContext())));
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.als_color_picker, this, true);
        this.seekBars = (ColorSelectorSeekBars) this.findViewById(R.id.colorSelectorSeekBars);
        this.seekBars.setOnColorSelectedListener(listener);
        this.palette = (ColorSelectorPalette) this.findViewById(R.id.colorSelectorPalette);
        this.palette.setOnColorSelectedListener(listener);
        // Syncs the sliders with the palette's starting state; with no swatches yet the palette
        // answers with AHSVColor.BLACK.
        this.listener.onColorSelected(this.palette.getSelectedColor());
    }

    /**
     * Fills the palette and sets the sliders to its current swatch.
     */
    public final void setColors(CharSequence[] names, int[] colors) {
        this.palette.setColors(names, colors);
        // Re-syncs the sliders, because filling the palette changes which swatch is current.
        this.listener.onColorSelected(this.palette.getSelectedColor());
    }

    public final int[] getSelectedColors() {
        return this.palette.getSelectedColors();
    }

    public final int getCurrentColorIndex() {
        return this.palette.getCurrentColorIndex();
    }

    public final void setCurrentColorIndex(int index) {
        this.palette.setCurrentColorIndex(index);
    }
}
