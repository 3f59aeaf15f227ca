/*
 * Function object that carries one key index and velocity and, applied to a NoteChannel, presses
 * that key on the coupled manual and then passes the key and velocity to the channel's output.
 */
package com.solroria.synth.engine;

import scala.ag;
import scala.collection.d.an;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;
import scala.y;
import scala.z;

public final class CouplerStateNoteOnAction extends AbstractFunction1 implements ag {
    private final int noteIndex$2;
    private final int velocity$1;

    public CouplerStateNoteOnAction(int i, int i2) {
        this.noteIndex$2 = i;
        this.velocity$1 = i2;
    }

    @Override
    public final Object apply(Object obj) {
        NoteChannel noteChannel = (NoteChannel) obj;
        int i = this.noteIndex$2;
        int i2 = this.velocity$1;
        // Same guard as the note-off action: a disabled channel or one without a dispatcher or
        // coupler skips the press to the coupled manual, while the output call still runs.
        if (noteChannel.enabled && noteChannel.dispatcher != null && noteChannel.coupler != null) {
            noteChannel.dispatcher.pressNoteMask(noteChannel.channel, noteChannel.coupler.getManual().index, i, i2);
        }
        an output = noteChannel.output;
        // Unlike the note-off action, which passes only the key, the output here receives a value
        // built from both key and velocity.
        output.c(y.c.a(z.b(Integer.valueOf(i)), Integer.valueOf(i2)));
        return BoxedUnit.UNIT;
    }
}
