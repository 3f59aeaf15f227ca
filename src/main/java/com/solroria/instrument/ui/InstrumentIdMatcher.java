/*
 * Same test as InstrumentIdFilter, used by handleIntent: a ManualView matches when its
 * instrument.index equals the broadcast channel, so channel 2 matches the manual whose index is 2.
 */
package com.solroria.instrument.ui;

import com.solroria.instrument.ui.manual.ManualView;

import scala.ag;
import scala.e.f;

public final class InstrumentIdMatcher extends f implements ag {
    @Override
    public final Object a(Object v1) {
        ManualView inst = (ManualView) v1;
        return inst.instrument.index == instrumentId;
    }

    public InstrumentIdMatcher(int instrumentId) {
        this.instrumentId = instrumentId;
    }

    private final int instrumentId;
}
