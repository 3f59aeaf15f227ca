/*
 * Click handler for a combination button. It reads the clicked InstrumentButton's combination name
 * and asks the panel's synth to select it; while panel.synth is null the click does nothing.
 */
package com.solroria.instrument.ui;

import com.solroria.instrument.ui.buttons.InstrumentButton;

import scala.ag;
import scala.e.f;
import scala.e.o;

public final class ButtonClickListener extends f implements ag {
    @Override
    public final Object a(Object v1) {
        if (factory.panel.synth != null) {
            factory.panel.synth.selectCombination(((InstrumentButton) v1).combination.name);
        }
        return o.a;
    }

    public ButtonClickListener(InstrumentFactory factory) {
        if (factory == null) {
            throw new NullPointerException();
        }
        this.factory = factory;
    }

    private final InstrumentFactory factory;
}
