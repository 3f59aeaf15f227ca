/*
 * Callback that casts its argument to al and, when the channel has a dispatcher, passes the
 * channel bit, the coupler's manual index and the message's f() value to releaseNoteMask. With no
 * dispatcher it does nothing.
 */
package com.solroria.synth.engine;

import scala.ag;
import scala.al;
import scala.e.f;
import scala.e.o;

public final class NoteOffForwarder extends f implements ag {
    private final NoteChannel noteChannel;

    public NoteOffForwarder(NoteChannel noteChannel) {
        this.noteChannel = noteChannel;
    }

    @Override
    public final Object a(Object noteMessageAsObject) {
        al noteMessage = (al) noteMessageAsObject;
        if (noteChannel.dispatcher != null) {
            noteChannel.dispatcher.releaseNoteMask(noteChannel.channel, noteChannel.coupler.getManual().index, noteMessage.f());
        }

        return o.a;
    }
}
