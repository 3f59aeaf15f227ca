/*
 * Applied to one coupler toggle at a time, it checks or unchecks the toggle according to the
 * selectedNames result for its coupler name. Because every toggle is set explicitly either way, a
 * toggle left checked from an earlier state is unchecked when its name is not selected.
 */
package com.solroria.instrument.ui.manual;

import com.solroria.instrument.ui.buttons.InstrumentToggleButton;

import scala.ag;
import scala.collection.c.ae;
import scala.e.f;
import scala.e.o;

/**
 * Checks or unchecks each coupler toggle depending on whether
 * its coupler name is in selectedNames.
 */
public final class CouplerToggleSync extends f implements ag
{
    /**
     * Fixed at construction, so a different selection needs a new instance.
     */
    private final ae selectedNames;

    public CouplerToggleSync(ae selectedNames) {
        this.selectedNames = selectedNames;
    }

    /**
     * Brings each coupler toggle in line with the selection. A toggle is checked when selectedNames
     * reports true for its coupler name, and unchecked otherwise.
     */
    @Override
    public final Object a(Object value) {
        InstrumentToggleButton toggleButton = (InstrumentToggleButton) value;
        boolean selected = this.selectedNames.f(toggleButton.coupler.name);
        if (selected) {
            toggleButton.check();
        } else {
            toggleButton.uncheck();
        }
        return o.a;
    }
}
