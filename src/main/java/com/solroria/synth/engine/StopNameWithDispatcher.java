/*
 * Maps each StopConfig to an al of the stop's name and the c field of the instrument entry passed
 * in. Every stop mapped by one instance therefore carries the same c.
 */
package com.solroria.synth.engine;

import com.solroria.instrument.config.StopConfig;

import scala.ag;
import scala.al;
import scala.an;
import scala.runtime.AbstractFunction1;

/**
 * Pairs each stop name with its instrument's dispatcher; all stops of one instrument share it.
 */
public final class StopNameWithDispatcher extends AbstractFunction1 implements ag {
    /**
     * Read on every apply; only its c field is used.
     */
    private final an instrumentEntry;

    public StopNameWithDispatcher(an instrumentEntry) {
        this.instrumentEntry = instrumentEntry;
    }

    @Override // scala.Function1
    public final Object apply(Object obj) {
        return new al(((StopConfig) obj).name, this.instrumentEntry.c);
    }
}
