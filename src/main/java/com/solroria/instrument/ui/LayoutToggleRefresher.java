/*
 * Run by RegistrationPanel.refreshToggles over every ManualRegistrationLayout. For a layout that
 * has a synth, it fetches the enabled stops and couplers from that synth. It passes them to
 * ToggleStateUpdater and SwitchStateUpdater, which walk the toggle buttons and the switch buttons.
 */
package com.solroria.instrument.ui;

import scala.ag;
import scala.collection.c.ae;
import scala.e.o;

/**
 * Re-reads toggle and switch states from a layout's synth into its buttons. Layouts without a
 * synth are skipped.
 */
public final class LayoutToggleRefresher extends scala.e.f implements ag {
    @Override
    public final Object a(Object object) {
        ManualRegistrationLayout manualRegistrationLayout = (ManualRegistrationLayout) object;
        if (manualRegistrationLayout.synth != null) {
            // The stops are fetched and applied before the couplers are fetched, so each state is
            // read just before its own buttons are updated.
            ae toggleStates = manualRegistrationLayout.synth.getEnabledStops();
            manualRegistrationLayout.toggleButtons.b(new ToggleStateUpdater(toggleStates));
            ae switchStates = manualRegistrationLayout.synth.getEnabledCouplers();
            manualRegistrationLayout.switchButtons.b(new SwitchStateUpdater(switchStates));
        }
        return o.a;
    }

    public LayoutToggleRefresher() {
    }
}
