/*
 * Runs when the toggle on a manual's key bar is used. If that manual is the only expanded one,
 * every manual is shown. Otherwise it becomes the only expanded hideable manual, while manuals
 * that are not hideable stay shown. For example, with two of three manuals expanded, toggling
 * either leaves just that one plus the non-hideable ones.
 */
package com.solroria.instrument.ui;

import com.solroria.instrument.ui.manual.ManualView;

import scala.ag;
import scala.e.d;
import scala.e.o;

public final class ToggleAction extends d implements ag {
    @Override
    public final void a() {
        InstrumentPanel panel = mapper.attacher.panel;
        ManualView instrument = panel.instrumentAt(index);
        boolean showAll = instrument.isExpanded() && panel.countVisible() == 1;
        if (showAll) {
            panel.showAll();
        } else {
            panel.instruments.b(new VisibilityUpdater(instrument));
        }
    }

    @Override
    public final Object b() {
        a();
        return o.a;
    }

    public ToggleAction(ToggleMapper mapper, int index) {
        if (mapper == null) {
            throw new NullPointerException();
        }
        this.mapper = mapper;
        this.index = index;
    }

    private final ToggleMapper mapper;
    private final int index;
}
