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
    final SynthEngineControl control;
    final Coupler source;
    final long bit;
    boolean active;
    final an subscriptions;

    public NoteChannel(SynthEngineControl control, Coupler source) {
        this.control = control;
        this.source = source;

        BitFlags flags = BitFlags.instance;
        // Takes the next bit from the shared flags: 8, then 16, and so on. After 1L << 63 the next
        // shift gives 0 and every later channel throws, so at most 61 exist.
        flags.flags <<= 1;

        if (flags.flags == 0)
            throw new IllegalStateException("Too many EventSources");

        this.bit = flags.flags;
        this.active = false;
        this.subscriptions = (an) ao.a.a(x.a);
    }
}
