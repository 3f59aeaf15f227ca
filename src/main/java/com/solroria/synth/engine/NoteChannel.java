/*
 * Ties one coupler to a SynthEngineControl and gives it a single-bit channel mask taken from the
 * shared BitFlags counter.
 */
package com.solroria.synth.engine;

import com.solroria.instrument.config.Coupler;
import com.solroria.synth.BitFlags;

import scala.collection.c.x;
import scala.collection.d.an;
import scala.collection.d.ao;

/**
 * Note events of one coupler, tagged with a bit flag of its own.
 */
public final class NoteChannel {
    final SynthEngineControl dispatcher;
    final Coupler coupler;
    final long channel;
    boolean enabled;
    final an output;

    public NoteChannel(SynthEngineControl control, Coupler source) {
        this.dispatcher = control;
        this.coupler = source;

        BitFlags flags = BitFlags.instance;
        // The first channel gets 8 because the counter starts at 4, and the next gets 16. After
        // 1<<63 a further shift yields 0 and construction fails; every later construction fails
        // the same way.
        flags.flags <<= 1;

        if (flags.flags == 0)
            throw new IllegalStateException("Too many EventSources");

        this.channel = flags.flags;
        this.enabled = false;
        this.output = (an) ao.a.a(x.a);
    }
}
