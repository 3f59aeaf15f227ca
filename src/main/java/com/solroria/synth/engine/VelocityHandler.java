package com.solroria.synth.engine;

import scala.ag;
import scala.collection.ay;
import scala.e.f;
import scala.e.o;

/**
 * Carries channel and velocity to a VelocityListener for each note in the collection.
 */
public final class VelocityHandler extends f implements ag {
    final NoteDispatcher dispatcher;

    final public int channel, value;
    public VelocityHandler(NoteDispatcher dispatcher, int channel, int velocity) {
        this.dispatcher = dispatcher;
        this.channel = channel;
        this.value = velocity;
    }

    @Override
    public final Object a(Object v1) {
        ay notes = (ay) v1;
        notes.b(new VelocityListener(this));

        return o.a;
    }
}
