/*
 * Turns an int index from the key bar into a SwipeAction for that manual, which then takes the
 * swipe distance. It passes this mapper along so the action can reach the panel.
 */
package com.solroria.instrument.ui;

import scala.ag;
import scala.e.f;
import scala.e.p;

public final class SwipeMapper extends f implements ag {
    @Override
    public final Object a(Object v1) {
        int index = p.e(v1);
        return new SwipeAction(this, index);
    }

    public SwipeMapper(InstrumentAttacher attacher) {
        if (attacher == null) {
            throw new NullPointerException();
        }
        this.attacher = attacher;
    }

    final InstrumentAttacher attacher;
}
