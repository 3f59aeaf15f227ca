/*
 * Action over ManualViews that brings a manual's button panel back in line with its synth. It
 * reads the panel's synth once for the null check and again for each query. It gives the enabled
 * stops to the stop toggles through ToggleSync and the enabled couplers to the coupler toggles
 * through CouplerToggleSync.
 */
package com.solroria.instrument.ui;

import com.solroria.instrument.ui.manual.CouplerToggleSync;
import com.solroria.instrument.ui.manual.ManualButtonPanel;
import com.solroria.instrument.ui.manual.ManualView;
import com.solroria.instrument.ui.manual.ToggleSync;

import scala.ag;
import scala.collection.c.ae;
import scala.e.f;
import scala.e.o;

/**
 * Manuals without a synth are left untouched. Otherwise the synth's active stops and couplers are
 * pushed back into the stop toggles and coupler toggles.
 */
public final class ManualToggleRefresher extends f implements ag {
    @Override
    public final Object a(Object v1) {
        ManualView instrument = (ManualView) v1;
        ManualButtonPanel manualPanel = instrument.buttonPanel;
        if (manualPanel.synth != null) {
            // The stop toggles are synced before the couplers are even fetched.
            final ae pendingKeys = manualPanel.synth.getEnabledStops();
            manualPanel.stopToggles.b(new ToggleSync(pendingKeys));
            final ae pendingKeys2 = manualPanel.synth.getEnabledCouplers();
            manualPanel.couplerToggles.b(new CouplerToggleSync(pendingKeys2));
        }
        return o.a;
    }

    public ManualToggleRefresher() {
    }
}
