/*
 * Converts each element with p.e and calls dispatcher.engine.controlChange with note, controller
 * and value; ControlChangeHandler creates one listener for each collection.
 */
package com.solroria.synth.engine;

import scala.ag;
import scala.e.g;
import scala.e.o;
import scala.e.p;

public final class ControlChangeListener extends g implements ag {
    private final ControlChangeHandler handler;

    public ControlChangeListener(ControlChangeHandler handler) {
        this.handler = handler;
    }

    @Override
    public final Object a(Object note) {
        // Every element must be accepted by p.e; the return value is always o.a.
        i_(p.e(note));
        return o.a;
    }

    @Override
    public final void i_(int note) {
        // Reads dispatcher.engine on each call, so it must be set while the notes are walked.
        handler.dispatcher.engine.controlChange(note, handler.controller, handler.value);
    }
}
