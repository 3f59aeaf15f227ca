/*
 * Handles a stop toggle's check change. If the owning layout has a synth, it sends the toggle's
 * stop name and the checked value through setStop; otherwise the change is dropped.
 */
package com.solroria.instrument.ui;

import com.solroria.instrument.ui.buttons.ProToggleButton;

import scala.ag;
import scala.e.j;
import scala.e.o;
import scala.e.p;

public final class ToggleCheckListener extends j implements ag {
    private final ToggleFactory factory;

    public ToggleCheckListener(ToggleFactory factory) {
        // A null factory fails here rather than at the first check change.
        if (factory == null) throw new NullPointerException();
        this.factory = factory;
    }

    @Override
    public Object a(Object view, Object checked) {
        if (factory.layout.synth != null) {
            factory.layout.synth.setStop(((ProToggleButton)view).settings.name, p.a(checked));
        }
        return o.a;
    }
}
