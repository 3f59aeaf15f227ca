/*
 * Callback that, for each StopConfig it is applied to, calls the dispatcher's startNote with the
 * fixed numbers it was built with. The constructor's channel argument becomes startNote's key and
 * value becomes its velocity, so one handler replays one held key across many stops.
 */
package com.solroria.synth.engine;

import com.solroria.instrument.config.StopConfig;

import scala.ag;
import scala.e.f;
import scala.e.o;

public final class NoteStartHandler extends f implements ag {
    private final NoteDispatcher dispatcher;
    private final int channel;
    private final int value;

    public NoteStartHandler(NoteDispatcher dispatcher, int channel, int value) {
        this.dispatcher = dispatcher;
        this.channel = channel;
        this.value = value;
    }

    @Override
    public final Object a(Object v1) {
        StopConfig stop = (StopConfig) v1;

        // startNote takes the dispatcher's lock and sends 127 instead of value for stops without
        // velocity.
        dispatcher.startNote(stop, channel, value);
        // The result is ignored by the caller's loop; only the side effect on the engine matters.
        return o.a;
    }
}
