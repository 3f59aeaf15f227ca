package com.solroria.synth.engine;

import scala.ag;
import scala.collection.ay;
import scala.e.f;
import scala.e.o;

public final class PitchHandler extends f implements ag {
    final NoteDispatcher dispatcher;
    final public int noteNumber;

    public PitchHandler(NoteDispatcher dispatcher, int noteNumber) {
        this.dispatcher = dispatcher;
        this.noteNumber = noteNumber;
    }

    @Override
    public final Object a(Object v1) {
        ay notes = (ay) v1;
        // Hands noteNumber to the engine for every note in the collection.
        notes.b(new PitchListener(this));

        return o.a;
    }
}
