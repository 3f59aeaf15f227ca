/*
 * Turns an int index from the key bar into a PositionAction for that manual. The action is only
 * built here; the toggle happens when something later runs it.
 */
package com.solroria.instrument.ui;

import scala.ag;
import scala.e.f;
import scala.e.p;

public final class PositionMapper extends f implements ag {
    @Override
    public final Object a(Object v1) {
        int index = p.e(v1);
        return new PositionAction(this, index);
    }

    public PositionMapper(InstrumentAttacher attacher) {
        if (attacher == null) {
            throw new NullPointerException();
        }
        this.attacher = attacher;
    }

    final InstrumentAttacher attacher;
}
