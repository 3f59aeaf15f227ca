/*
 * Applied to one collection of notes, it hands a new ControlChangeListener to notes.b; the
 * listener reads controller and value, fixed at construction, from this handler, and the engine
 * from dispatcher.
 */
package com.solroria.synth.engine;

import scala.ag;
import scala.collection.ay;
import scala.e.f;
import scala.e.o;

/**
 * Carries controller and value to a ControlChangeListener for each note in the collection.
 */
public final class ControlChangeHandler extends f implements ag {
    final NoteDispatcher dispatcher;

    final public int controller, value;
    public ControlChangeHandler(NoteDispatcher dispatcher, int controller, int value) {
        this.dispatcher = dispatcher;
        this.controller = controller;
        this.value = value;
    }

    @Override
    public final Object a(Object v1) {
        ay notes = (ay) v1;
        notes.b(new ControlChangeListener(this));

        return o.a;
    }
}
