package com.solroria.synth.engine;

import scala.ag;
import scala.collection.ay;
import scala.e.f;
import scala.e.o;

/**
 * Hands channel to a ReleaseListener for each note in the collection.
 */
public final class ReleaseHandler extends f implements ag {
    final NoteDispatcher dispatcher;
    public final int channel;

    public ReleaseHandler(NoteDispatcher dispatcher, int channel) {
        this.dispatcher = dispatcher;
        this.channel = channel;
    }

    @Override
    public final Object a(Object v1) {
        ay notes = (ay) v1;
        notes.b(new ReleaseListener(this));

        return o.a;
    }
}
