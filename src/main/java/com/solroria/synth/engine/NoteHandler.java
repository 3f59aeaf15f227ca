package com.solroria.synth.engine;

import scala.ag;
import scala.collection.ay;
import scala.e.f;
import scala.e.o;

/**
 * Carries channel and velocity to a NoteListener for each note in the collection.
 */
public final class NoteHandler extends f implements ag {
    final NoteDispatcher dispatcher;

    final public int channel, value;
    public NoteHandler(NoteDispatcher dispatcher, int channel, int velocity) {
        this.dispatcher = dispatcher;
        this.channel = channel;
        this.value = velocity;
    }

    @Override
    public final Object a(Object v1) {
        ay notes = (ay) v1;
        notes.b(new NoteListener(this));

        return o.a;
    }
}
