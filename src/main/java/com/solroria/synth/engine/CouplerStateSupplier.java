/*
 * Zero-argument function returning the owning engine's shared couplerState channel;
 * setCouplerEnabled hands it to couplerNames.c together with the coupler name.
 */
package com.solroria.synth.engine;

import scala.ag;
import scala.runtime.AbstractFunction0;

public final class CouplerStateSupplier extends AbstractFunction0 implements ag {
    private final InstrumentSynthEngine $outer;

    public CouplerStateSupplier(InstrumentSynthEngine instrumentSynthEngine) {
        this.$outer = instrumentSynthEngine;
    }

    @Override
    public final Object apply() {
        return this.$outer.couplerState;
    }
}
