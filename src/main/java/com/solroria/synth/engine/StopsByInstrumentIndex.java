/*
 * Maps an Instrument to an al of its index and its stops field. It keeps no state, so a single
 * instance can serve every instrument.
 */
package com.solroria.synth.engine;

import com.solroria.instrument.config.Instrument;

import scala.ag;
import scala.al;
import scala.runtime.AbstractFunction1;

/**
 * Yields an instrument's index with its stop list, read by stopsOff.
 */
public final class StopsByInstrumentIndex extends AbstractFunction1 implements ag {
    public StopsByInstrumentIndex() {
    }

    @Override
    public final Object apply(Object obj) {
        return new al(((Instrument) obj).index, ((Instrument) obj).stops);
    }
}
