package com.solroria.synth.engine;

import com.solroria.instrument.config.Coupler;

import scala.ag;
import scala.runtime.AbstractFunction1;

/**
 * One NoteChannel per entry of an instrument's couplers, each bound to the owning engine.
 */
public final class CouplerStateMapper extends AbstractFunction1 implements ag {
    private final CouplerMapper $outer;

    public CouplerStateMapper(CouplerMapper couplerMapper) {
        this.$outer = couplerMapper;
    }

    @Override // scala.Function1
    public final Object apply(Object obj) {
        return new NoteChannel(this.$outer.engine(), (Coupler) obj);
    }
}
