/*
 * ChannelsByInstrumentIndex calls this for each Coupler of one instrument; each call constructs a
 * fresh NoteChannel, so mapping the same couplers twice yields distinct channels.
 */
package com.solroria.synth.engine;

import com.solroria.instrument.config.Coupler;

import scala.ag;
import scala.runtime.AbstractFunction1;

/**
 * One NoteChannel per entry of an instrument's couplers, each bound to the owning engine.
 */
public final class ChannelForCoupler extends AbstractFunction1 implements ag {
    private final ChannelsByInstrumentIndex $outer;

    public ChannelForCoupler(ChannelsByInstrumentIndex mapper) {
        this.$outer = mapper;
    }

    @Override // scala.Function1
    public final Object apply(Object obj) {
        return new NoteChannel(this.$outer.engine(), (Coupler) obj);
    }
}
