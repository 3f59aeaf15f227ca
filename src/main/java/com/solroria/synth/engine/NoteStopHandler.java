/*
 * Stops a collection of notes on one key: a casts its argument to ay and hands it to the
 * dispatcher's stopNote, together with the channel stored at construction, then returns o.a.
 */
package com.solroria.synth.engine;

import scala.ag;
import scala.collection.ay;
import scala.e.f;
import scala.e.o;

public final class NoteStopHandler extends f implements ag {
    private final NoteDispatcher dispatcher;
    private final int channel;

    public NoteStopHandler(NoteDispatcher dispatcher, int channel) {
        this.dispatcher = dispatcher;
        this.channel = channel;
    }

    @Override
    public final Object a(Object notesAsObject) {
        // An argument of any other type fails here with ClassCastException, before anything is
        // stopped.
        ay notes = (ay) notesAsObject;
        // Stops each note at this key (channel holds the key) through stopNote, once the key's
        // last hold is released. Nothing happens while the dispatcher has no engine.
        dispatcher.stopNote(notes, channel);

        return o.a;
    }
}
