/*
 * Deferred toggle of one manual. a() calls toggleInstrument on the panel reached through
 * mapper.attacher, and b() runs a(). The index is an instrument.index, which instrumentAt
 * resolves.
 */
package com.solroria.instrument.ui;

import scala.ag;
import scala.e.d;
import scala.e.o;

public final class PositionAction extends d implements ag {
    @Override
    public final void a() {
        mapper.attacher.panel.toggleInstrument(index);
    }

    @Override
    public final Object b() {
        a();
        return o.a;
    }

    public PositionAction(PositionMapper mapper, int index) {
        if (mapper == null) {
            throw new NullPointerException();
        }
        this.mapper = mapper;
        this.index = index;
    }

    private final PositionMapper mapper;
    private final int index;
}
