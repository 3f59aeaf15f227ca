/*
 * Builds one InstrumentToggleButton per Coupler for a ManualButtonPanel, styled from the panel's
 * spec with the organ toggle resource plus the squareButtons and gothicFontXLarge flags. Context
 * and spec are read from the panel each time a toggle is made, so a spec change affects only
 * toggles built afterwards. Each toggle receives a new CouplerToggleListener holding this factory,
 * which ViewListeners converts into an OnCheckedChangeListener; on a change that listener reaches
 * the panel's synth through this factory.
 */
package com.solroria.instrument.ui.manual;

import android.content.Context;
import android.widget.CompoundButton;

import com.solroria.instrument.config.Coupler;
import com.solroria.instrument.config.InstrumentSpec;
import com.solroria.instrument.ui.buttons.InstrumentToggleButton;
import com.solroria.util.ui.ViewListeners;

import scala.ag;
import scala.e.f;

/**
 * Map function: creates InstrumentToggleButton with OnCheckedChangeListener
 */
public final class CouplerToggleFactory extends f implements ag
{
    /**
     * Shared by every CouplerToggleListener made here, each of which reads the panel's synth on
     * every change.
     */
    final ManualButtonPanel panel;

    public CouplerToggleFactory(ManualButtonPanel panel) {
        this.panel = panel;
    }

    /**
     * Makes one coupler toggle per Coupler from the instrument's couplers. It is styled like
     * the stop toggles, with the toggle resource and the spec's flags.
     */
    @Override
    public final Object a(Object value) {
        ManualButtonPanel panel = this.panel;
        Coupler coupler2 = (Coupler) value;
        Context context = panel.context;
        ManualButtonPanel panel2 = this.panel;
        InstrumentSpec spec = panel2.spec;
        int toggleButtonRes = spec.getOrganToggleButtonResource();
        InstrumentSpec spec2 = this.panel.spec;
        boolean squareButtons = spec2.squareButtons;
        InstrumentSpec spec3 = this.panel.spec;
        boolean gothicFontXLarge = spec3.gothicFontXLarge;
        ViewListeners listeners = ViewListeners.instance;
        // The listener reads the panel's synth at change time, so toggles built before setSynth
        // still forward once it is set.
        CouplerToggleListener listener = new CouplerToggleListener(this);
        CompoundButton.OnCheckedChangeListener checkedListener = listeners.checkedChangeListener(listener);
        InstrumentToggleButton keyToggle = new InstrumentToggleButton(context, coupler2, toggleButtonRes, squareButtons, gothicFontXLarge, checkedListener);
        return keyToggle;
    }
}
