/*
 * Fold step for InstrumentPanel.countVisible. It takes the running count and a ManualView and adds
 * one when that view is expanded, so 2 plus an expanded view gives 3.
 */
package com.solroria.instrument.ui;

import com.solroria.instrument.ui.manual.ManualView;

import scala.ag;
import scala.e.j;
import scala.e.p;

public final class CountVisibleFolder extends j implements ag {
    @Override
    public final Object a(Object v1, Object v2) {
        int acc = p.e(v1);
        ManualView inst = (ManualView) v2;
        return inst.isExpanded() ? acc + 1 : acc;
    }

    public CountVisibleFolder() {
    }
}
