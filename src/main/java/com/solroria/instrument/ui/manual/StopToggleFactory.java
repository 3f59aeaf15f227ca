/*
 * Builds one ProToggleButton per StopConfig for a ManualButtonPanel, styled from the panel's spec
 * with the organ toggle resource and the squareButtons and gothicFontXLarge flags. Context and
 * spec are read from the panel on every call, so toggles reflect the spec as it is when each one
 * is made. Each toggle gets its own StopToggleListener holding this factory, which ViewListeners
 * turns into an OnCheckedChangeListener that forwards changes to the panel's synth.
 */
package com.solroria.instrument.ui.manual;

import android.content.Context;
import android.widget.CompoundButton;

import com.solroria.instrument.config.InstrumentSpec;
import com.solroria.instrument.config.StopConfig;
import com.solroria.instrument.ui.buttons.ProToggleButton;
import com.solroria.util.ui.ViewListeners;

import scala.ag;
import scala.e.f;

/**
 * Map function: creates ProToggleButton (stop toggle) with OnCheckedChangeListener
 */
public final class StopToggleFactory extends f implements ag
{
    /**
     * Reached by every StopToggleListener made here when a toggle changes, so it must be the panel
     * whose synth should receive stop changes.
     */
    final ManualButtonPanel panel;

    public StopToggleFactory(ManualButtonPanel panel) {
        this.panel = panel;
    }

    /**
     * Makes one stop toggle per StopConfig. It uses the toggle resource, not the button resource
     * used for presets, with the same square and font flags from the spec.
     */
    @Override
    public final Object a(Object value) {
        ManualButtonPanel panel = this.panel;
        StopConfig stopConfig = (StopConfig) value;
        Context context = panel.context;
        ManualButtonPanel panel2 = this.panel;
        InstrumentSpec spec = panel2.spec;
        int toggleButtonRes = spec.getOrganToggleButtonResource();
        InstrumentSpec spec2 = this.panel.spec;
        boolean squareButtons = spec2.squareButtons;
        InstrumentSpec spec3 = this.panel.spec;
        boolean gothicFontXLarge = spec3.gothicFontXLarge;
        ViewListeners listeners = ViewListeners.instance;
        // A fresh listener per toggle, which resolves the synth through the panel when the checked
        // state changes.
        StopToggleListener listener = new StopToggleListener(this);
        CompoundButton.OnCheckedChangeListener checkedListener = listeners.checkedChangeListener(listener);
        ProToggleButton toggleButton = new ProToggleButton(context, stopConfig, toggleButtonRes, squareButtons, gothicFontXLarge, checkedListener);
        return toggleButton;
    }
}
