/*
 * Holds one text size and applies it to the ProToggleButton passed to a.
 * ManualRegistrationLayout.setTextSize uses it for the stop toggles.
 */
package com.solroria.instrument.ui;

import com.solroria.instrument.ui.buttons.ProToggleButton;

import scala.ag;
import scala.e.f;
import scala.e.o;

public final class ToggleTextSizer extends f implements ag {
    private final float textSize;

    public ToggleTextSizer(float textSize) {
        this.textSize = textSize;
    }

    @Override
    public Object a(Object toggle) {
        ((ProToggleButton)toggle).setTextSize(textSize);
        return o.a;
    }
}
