/*
 * Forwards a stop toggle's state change: the first argument is cast to CompoundButton, the check
 * value is taken from the second, and the panel's synth is read through the factory at change
 * time. With a synth set, setStop receives the toggle's settings name and the check value; without
 * one the change is ignored here.
 */
package com.solroria.instrument.ui.manual;

import android.widget.CompoundButton;

import com.solroria.instrument.ui.buttons.ProToggleButton;
import com.solroria.synth.SynthServiceBinder;

import scala.ag;
import scala.e.j;
import scala.e.o;
import scala.e.p;

/**
 * Listener: on toggle, calls synth.setStop(settings.name, check) if synth != null
 */
public final class StopToggleListener extends j implements ag
{
    /**
     * Used only to reach the owning panel.
     */
    private final StopToggleFactory toggleFactory;

    public StopToggleListener(StopToggleFactory factory) {
        this.toggleFactory = factory;
    }

    @Override
    public final Object a(Object buttonValue, Object checkValue) {
        CompoundButton compoundButton = (CompoundButton) buttonValue;
        boolean check = p.a(checkValue);
        StopToggleFactory factory = this.toggleFactory;
        ManualButtonPanel panel = factory.panel;
        SynthServiceBinder synth = panel.synth;
        if (synth != null) {
            // Keyed by the stop's settings name, the same name ToggleSync matches on.
            synth.setStop(((ProToggleButton) compoundButton).settings.name, check);
        }
        return o.a;
    }
}
