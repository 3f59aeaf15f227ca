package com.solroria.instrument.ui;

import com.solroria.instrument.ui.manual.KeyToggleSync;
import com.solroria.instrument.ui.manual.ManualButtonPanel;
import com.solroria.instrument.ui.manual.ManualView;
import com.solroria.instrument.ui.manual.ToggleSync;

import scala.ag;
import scala.collection.c.ae;
import scala.e.f;
import scala.e.o;

/**
 * Manuals without a filter are left untouched. Otherwise the filter's active toggles and key
 * toggles are pushed back into their sync handlers.
 */
public final class ResetFilter extends f implements ag {
    @Override
    public final Object a(Object v1) {
        ManualView instrument = (ManualView) v1;
        ManualButtonPanel manualPanel = instrument.buttonPanel;
        if (manualPanel.filter != null) {
            final ae pendingKeys = manualPanel.filter.activeToggles();
            manualPanel.toggleSync.b(new ToggleSync(pendingKeys));
            final ae pendingKeys2 = manualPanel.filter.activeKeyToggles();
            manualPanel.keyToggleSync.b(new KeyToggleSync(pendingKeys2));
        }
        return o.a;
    }

    public ResetFilter() {
    }
}
