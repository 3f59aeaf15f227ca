/*
 * a casts its argument to ay and passes the collection's b a new PitchBendListener built on this
 * handler; that listener reaches the engine and the bend value only through this object.
 */
package com.solroria.synth.engine;

import scala.ag;
import scala.collection.ay;
import scala.e.f;
import scala.e.o;

/**
 * Hands the bend value to a PitchBendListener for each note in the collection.
 */
public final class PitchBendHandler extends f implements ag {
    /**
     * Package-private so that PitchBendListener, in the same package, can read the engine through
     * it.
     */
    final NoteDispatcher dispatcher;
    public final int value;

    public PitchBendHandler(NoteDispatcher dispatcher, int value) {
        this.dispatcher = dispatcher;
        this.value = value;
    }

    @Override
    public final Object a(Object v1) {
        ay notes = (ay) v1;
        notes.b(new PitchBendListener(this));

        return o.a;
    }
}
