/*
 * Scroll callback for one manual's keyboard. It adds the given step to keyboard.scrollPosition and
 * then calls updateScroll, so position 10 with a step of -3 becomes 7.
 */
package com.solroria.instrument.ui;

import com.solroria.instrument.ui.manual.ManualView;

import scala.ag;
import scala.e.g;
import scala.e.o;
import scala.e.p;

public final class PositionSetter extends g implements ag {
    public PositionSetter(ManualView instrument) {
        this.instrument = instrument;
    }

    private final ManualView instrument;

    @Override
    public final Object a(Object v1) {
        i_(p.e(v1));
        return o.a;
    }

    @Override
    public final void i_(int i) {
        instrument.keyboard.scrollPosition += i;
        instrument.keyboard.updateScroll();
    }

}
