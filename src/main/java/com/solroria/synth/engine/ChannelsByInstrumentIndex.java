/*
 * For each Instrument it pairs the index with a collection built by mapping the instrument's
 * couplers through ChannelForCoupler. ChannelForCoupler calls engine() to bind each new
 * NoteChannel to the InstrumentSynthEngine given here.
 */
package com.solroria.synth.engine;

import com.solroria.instrument.config.Instrument;

import scala.ag;
import scala.al;
import scala.collection.az;
import scala.runtime.AbstractFunction1;

/**
 * Yields an instrument's index with one NoteChannel per coupler; couplerStreamFor reads the
 * result.
 */
public final class ChannelsByInstrumentIndex extends AbstractFunction1 implements ag {
    private final InstrumentSynthEngine $outer;

    public ChannelsByInstrumentIndex(InstrumentSynthEngine instrumentSynthEngine) {
        this.$outer = instrumentSynthEngine;
    }

    @Override // scala.Function1
    public final Object apply(Object obj) {
        return new al(((Instrument) obj).index, ((Instrument) obj).couplers.b(new ChannelForCoupler(this), az.a.a()));
    }

    /**
     * Lets ChannelForCoupler reach the owning engine.
     */
    public final InstrumentSynthEngine engine() {
        // Every NoteChannel built through this mapper gets the same engine that was passed at
        // construction.
        return this.$outer;
    }
}
