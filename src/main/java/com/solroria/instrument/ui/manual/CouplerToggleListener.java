/*
 * Reacts to a coupler toggle changing state by casting the first argument to CompoundButton,
 * taking the check value from the second, and looking up the panel's synth through the factory.
 * When a synth is set, the toggle's coupler name and the check value go to setCoupler; otherwise
 * the change is ignored here.
 */
package com.solroria.instrument.ui.manual;

import android.widget.CompoundButton;

import com.solroria.instrument.ui.buttons.InstrumentToggleButton;
import com.solroria.synth.SynthServiceBinder;

import scala.ag;
import scala.e.j;
import scala.e.o;
import scala.e.p;

/**
 * Listener: on toggle, calls synth.setCoupler(coupler.name, check) if synth != null
 */
public final class CouplerToggleListener extends j implements ag
{
    /**
     * Kept only as the route to the panel and its current synth.
     */
    private final CouplerToggleFactory keyToggleFactory;

    public CouplerToggleListener(CouplerToggleFactory factory) {
        this.keyToggleFactory = factory;
    }

    @Override
    public final Object a(Object buttonValue, Object checkValue) {
        CompoundButton compoundButton = (CompoundButton) buttonValue;
        boolean check = p.a(checkValue);
        CouplerToggleFactory factory = this.keyToggleFactory;
        ManualButtonPanel panel = factory.panel;
        SynthServiceBinder synth = panel.synth;
        if (synth != null) {
            // Uses the same name that CouplerToggleSync matches on.
            synth.setCoupler(((InstrumentToggleButton) compoundButton).coupler.name, check);
        }
        return o.a;
    }
}
