/*
 * Callback that casts its argument to al and, when the channel has a dispatcher, passes the
 * channel bit, the coupler's manual index and the message's f() and g() values to pressNoteMask.
 * With no dispatcher it does nothing.
 */
package com.solroria.synth.engine;

import scala.ag;
import scala.al;
import scala.e.f;
import scala.e.o;

public final class NoteOnForwarder extends f implements ag {
    private final NoteChannel noteChannel;

    public NoteOnForwarder(NoteChannel noteChannel) {
        this.noteChannel = noteChannel;
    }

    @Override
    public final Object a(Object noteMessageAsObject) {
        al noteMessage = (al) noteMessageAsObject;

        if (noteChannel.dispatcher != null) {
            noteChannel.dispatcher.pressNoteMask(noteChannel.channel, noteChannel.coupler.getManual().index, noteMessage.f(), noteMessage.g());
        }

        return o.a;
    }
}
