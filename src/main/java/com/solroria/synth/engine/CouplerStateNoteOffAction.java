/*
 * Function object that carries one key index and, applied to a NoteChannel, passes that key's
 * release to the coupled manual and then to the channel's output.
 */
package com.solroria.synth.engine;

import scala.ag;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

public final class CouplerStateNoteOffAction extends AbstractFunction1 implements ag {
    private final int noteIndex$1;

    public CouplerStateNoteOffAction(int i) {
        this.noteIndex$1 = i;
    }

    @Override
    public final Object apply(Object obj) {
        NoteChannel noteChannel = (NoteChannel) obj;
        int i = this.noteIndex$1;
        // A disabled channel, or one without a dispatcher or coupler, skips the release to the
        // coupled manual's index, but the output call below runs either way.
        if (noteChannel.enabled && noteChannel.dispatcher != null && noteChannel.coupler != null) {
            noteChannel.dispatcher.releaseNoteMask(noteChannel.channel, noteChannel.coupler.getManual().index, i);
        }
        noteChannel.output.k(Integer.valueOf(i));
        return BoxedUnit.UNIT;
    }
}
