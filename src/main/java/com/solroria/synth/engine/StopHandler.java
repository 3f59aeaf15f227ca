package com.solroria.synth.engine;

import com.solroria.instrument.config.StopConfig;

import scala.ag;
import scala.e.f;
import scala.e.o;

/**
 * Callback that switches on each StopConfig it receives through the dispatcher's setStopped, which
 * also starts notes for keys already held.
 */
public final class StopHandler extends f implements ag {
    private final NoteDispatcher dispatcher;

    public StopHandler(NoteDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object a(Object v1) {
        StopConfig stop = (StopConfig) v1;
        dispatcher.setStopped(stop, true);

        return o.a;
    }
}
