/*
 * Applied to one stop toggle at a time, it checks or unchecks the toggle according to the
 * selectedNames result for its settings name. Every toggle is set explicitly either way, so a
 * toggle that was checked before is unchecked when its name is not selected.
 */
package com.solroria.instrument.ui.manual;

import com.solroria.instrument.ui.buttons.ProToggleButton;

import scala.ag;
import scala.collection.c.ae;
import scala.e.f;
import scala.e.o;

/**
 * Checks or unchecks each stop toggle depending on whether
 * its settings name is in selectedNames.
 */
public final class ToggleSync extends f implements ag
{
    /**
     * Fixed at construction; the same selection is applied to every toggle this instance visits.
     */
    private final ae selectedNames;

    public ToggleSync(ae selectedNames) {
        this.selectedNames = selectedNames;
    }

    /**
     * Brings each stop toggle in line with the selection. Toggles whose settings name
     * selectedNames reports true for end checked, and all others end unchecked.
     */
    @Override
    public final Object a(Object value) {
        ProToggleButton button = (ProToggleButton) value;
        boolean selected = this.selectedNames.f(button.settings.name);
        if (selected) {
            button.check();
        } else {
            button.uncheck();
        }
        return o.a;
    }
}
