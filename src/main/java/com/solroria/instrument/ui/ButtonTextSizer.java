/*
 * Holds one text size and applies it to the InstrumentButton passed to a.
 * ManualRegistrationLayout.setTextSize uses it for the combination buttons.
 */
package com.solroria.instrument.ui;

import com.solroria.instrument.ui.buttons.InstrumentButton;

import scala.ag;
import scala.e.f;
import scala.e.o;

public final class ButtonTextSizer extends f implements ag {
    private final float textSize;

    public ButtonTextSizer(float textSize) {
        this.textSize = textSize;
    }

    @Override
    public Object a(Object button) {
        ((InstrumentButton)button).setTextSize(textSize);
        return o.a;
    }
}
