/*
 * Applied to one collection of notes, it walks them with a new KeyPressureListener; key and
 * pressure are fixed at construction, and the cast throws unless the argument is an ay.
 */
package com.solroria.synth.engine;

import scala.ag;
import scala.collection.ay;
import scala.e.f;
import scala.e.o;

/**
 * Carries key and pressure to a KeyPressureListener for each note in the collection.
 */
public final class KeyPressureHandler extends f implements ag {
    final NoteDispatcher dispatcher;

    final public int key, pressure;
    public KeyPressureHandler(NoteDispatcher dispatcher, int key, int pressure) {
        this.dispatcher = dispatcher;
        this.key = key;
        this.pressure = pressure;
    }

    @Override
    public final Object a(Object v1) {
        ay notes = (ay) v1;
        notes.b(new KeyPressureListener(this));

        return o.a;
    }
}
