/*
 * Sets a stop toggle to match a selection. The ProToggleButton is checked when selected.f returns
 * true for its stop name and unchecked otherwise, so each toggle it visits ends in a definite
 * state.
 */
package com.solroria.instrument.ui;

import com.solroria.instrument.ui.buttons.ProToggleButton;

import scala.ag;
import scala.collection.c.ae;
import scala.e.f;
import scala.e.o;

public final class ToggleStateUpdater extends f implements ag {
    private final ae selected;

    public ToggleStateUpdater(ae selected) {
        this.selected = selected;
    }

    @Override
    public Object a(Object toggle) {
        ProToggleButton ptb = (ProToggleButton)toggle;
        if (selected.f(ptb.settings.name)) ptb.check();
        else ptb.uncheck();
        return o.a;
    }
}
