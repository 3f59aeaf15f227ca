/*
 * Holds one text size and applies it to the InstrumentToggleButton passed to a.
 * ManualRegistrationLayout.setTextSize uses it for every coupler toggle.
 */
package com.solroria.instrument.ui;

import com.solroria.instrument.ui.buttons.InstrumentToggleButton;

import scala.ag;
import scala.e.f;
import scala.e.o;

public final class SwitchTextSizer extends f implements ag {
    private final float textSize;

    public SwitchTextSizer(float textSize) {
        this.textSize = textSize;
    }

    @Override
    public Object a(Object toggle) {
        ((InstrumentToggleButton)toggle).setTextSize(textSize);
        return o.a;
    }
}
