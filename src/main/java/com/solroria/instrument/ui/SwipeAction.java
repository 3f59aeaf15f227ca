/*
 * Handles a swipe on one manual's key bar and always returns true to mark it handled. On an
 * expanded manual it lowers keyboard.scrollOffset by the distance times the keyboard width, then
 * calls updateScroll. A distance of 0.25 on an 800 px keyboard subtracts 200. On a collapsed
 * manual it toggles the manual instead.
 */
package com.solroria.instrument.ui;

import com.solroria.instrument.ui.manual.ManualView;

import scala.ag;
import scala.e.h;
import scala.e.p;

public final class SwipeAction extends h implements ag {
    @Override
    public final Object a(Object v1) {
        float distance = p.g(v1);
        InstrumentPanel panel = mapper.attacher.panel;
        ManualView instrument = panel.instrumentAt(index);
        if (instrument.isExpanded()) {
            instrument.keyboard.scrollOffset = instrument.keyboard.scrollOffset - distance * instrument.keyboard.getWidth();
            instrument.keyboard.updateScroll();
        } else {
            panel.toggleInstrument(index);
        }
        return true;
    }

    public SwipeAction(SwipeMapper mapper, int index) {
        if (mapper == null) {
            throw new NullPointerException();
        }
        this.mapper = mapper;
        this.index = index;
    }

    private final SwipeMapper mapper;
    private final int index;
}
