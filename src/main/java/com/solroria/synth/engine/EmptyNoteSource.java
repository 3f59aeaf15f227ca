/*
 * Default value that NoteDispatcher passes to the note-table lookup for stops without an entry.
 */
package com.solroria.synth.engine;

import scala.ag;
import scala.collection.c.x;
import scala.e.a_2;

public final class EmptyNoteSource extends a_2 implements ag {
    @Override
    public final Object b() { return x.a; }
}
