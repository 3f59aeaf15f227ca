/*
 * Expands one ManualView by calling setVisible(true). InstrumentPanel.showAll applies it to the
 * manual views whether or not they are hideable.
 */
package com.solroria.instrument.ui;

import com.solroria.instrument.ui.manual.ManualView;

import scala.ag;
import scala.e.f;
import scala.e.o;

public final class MakeVisible extends f implements ag {
    @Override
    public final Object a(Object v1) {
        ManualView inst = (ManualView) v1;
        inst.setVisible(true);
        return o.a;
    }

    public MakeVisible() {
    }
}
