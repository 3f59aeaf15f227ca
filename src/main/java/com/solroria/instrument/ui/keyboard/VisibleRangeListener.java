/*
 * Receives a keyboard's visible span, in thousandths of its width, and its lowest visible key.
 */
package com.solroria.instrument.ui.keyboard;

public interface VisibleRangeListener {
    public void onVisibleRangeChanged(Keyboard keyboard, int min, int max, Key lowestKey);
}
