/*
 * Common type for the colour picker views, carrying the callback they use to report a chosen
 * colour.
 */
package com.solroria.util.ui.colorpicker;

public interface ColorSelector {

    interface OnColorSelectedListener {
        void onColorSelected(AHSVColor value);
    }
}
