/*
 * Applied to a collection of notes, it walks them with a new ChannelPressureListener that reads
 * this handler's dispatcher and its pressure, fixed at construction; the argument must be an ay,
 * otherwise the cast throws.
 */
package com.solroria.synth.engine;

import scala.ag;
import scala.collection.ay;
import scala.e.f;
import scala.e.o;

public final class ChannelPressureHandler extends f implements ag {
    final NoteDispatcher dispatcher;
    final public int pressure;

    public ChannelPressureHandler(NoteDispatcher dispatcher, int pressure) {
        this.dispatcher = dispatcher;
        this.pressure = pressure;
    }

    @Override
    public final Object a(Object v1) {
        ay notes = (ay) v1;
        // Hands pressure to the engine for every note in the collection.
        notes.b(new ChannelPressureListener(this));

        return o.a;
    }
}
