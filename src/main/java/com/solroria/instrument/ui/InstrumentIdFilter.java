/*
 * Predicate for InstrumentPanel.instrumentAt. It is true for a ManualView whose instrument.index
 * equals the requested id, so id 3 matches the manual with index 3 wherever that view sits in the
 * list.
 */
package com.solroria.instrument.ui;

import com.solroria.instrument.ui.manual.ManualView;

import scala.ag;
import scala.e.f;

public final class InstrumentIdFilter extends f implements ag {
    @Override
    public final Object a(Object v1) {
        ManualView instr = (ManualView) v1;
        return instr.instrument.index == instrumentId;
    }

    public InstrumentIdFilter(int instrumentId) {
        this.instrumentId = instrumentId;
    }

    private final int instrumentId;
}
