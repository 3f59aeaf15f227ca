package com.solroria.instrument.ui;

import com.solroria.instrument.ui.buttons.InstrumentToggleButton;

import scala.ag;
import scala.collection.c.ae;
import scala.e.f;
import scala.e.o;

public final class SwitchStateUpdater extends f implements ag {
    private final ae selected;

    public SwitchStateUpdater(ae selected) {
        this.selected = selected;
    }

    @Override
    public Object a(Object toggle) {
        InstrumentToggleButton ptb = (InstrumentToggleButton)toggle;
        // Every coupler toggle is set either way: checked when selected.f accepts its coupler
        // name, unchecked otherwise.
        if (selected.f(ptb.coupler.name)) ptb.check();
        else ptb.uncheck();
        return o.a;
    }
}
