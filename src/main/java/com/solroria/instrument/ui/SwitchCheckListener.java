package com.solroria.instrument.ui;

import com.solroria.instrument.ui.buttons.InstrumentToggleButton;

import scala.ag;
import scala.e.j;
import scala.e.o;
import scala.e.p;

public final class SwitchCheckListener extends j implements ag {
    private final SwitchFactory factory;

    public SwitchCheckListener(SwitchFactory factory) {
        if (factory == null) throw new NullPointerException();
        this.factory = factory;
    }

    @Override
    public Object a(Object view, Object checked) {
        if (factory.layout.synth != null) {
            // Sends the coupler's name and the checked value. Nothing happens while no
            // synth is bound.
            factory.layout.synth.setCoupler(((InstrumentToggleButton)view).coupler.name, p.a(checked));
        }
        return o.a;
    }
}
