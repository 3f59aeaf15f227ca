/*
 * Zero-argument function returning the owning engine's shared instrumentState dispatcher;
 * setStopEnabled hands it to dispatchersByStopName.c together with the stop name.
 */
package com.solroria.synth.engine;

import scala.ag;
import scala.runtime.AbstractFunction0;

public final class InstrumentStateSupplier extends AbstractFunction0 implements ag {
    private final InstrumentSynthEngine $outer;

    public InstrumentStateSupplier(InstrumentSynthEngine instrumentSynthEngine) {
        this.$outer = instrumentSynthEngine;
    }

    @Override
    public final Object apply() {
        return this.$outer.instrumentState;
    }
}
