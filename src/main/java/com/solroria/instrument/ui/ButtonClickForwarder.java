package com.solroria.instrument.ui;

import android.view.View;

import com.solroria.instrument.ui.buttons.InstrumentButton;

import scala.ag;
import scala.e.o;

/**
 * The clicked view must be an InstrumentButton. Its combination.name is sent as the combination to
 * select, and clicks are ignored without a synth.
 */
public final class ButtonClickForwarder extends scala.e.f implements ag {
    private final RegistrationPanelButtonFactory factory;

    @Override
    public final Object a(Object object) {
        View view = (View) object;
        if (this.factory.panel.synth != null) {
            this.factory.panel.synth.selectCombination(((InstrumentButton) view).combination.name);
        }
        return o.a;
    }

    public ButtonClickForwarder(RegistrationPanelButtonFactory buttonFactory) {
        this.factory = buttonFactory;
    }
}
