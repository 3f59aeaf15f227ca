/*
 * Turns each Combination of a ManualButtonPanel into an InstrumentButton that, when pressed,
 * passes its combination name to the panel's synth. The factory reads context and spec from the
 * panel on every call, so a spec change affects only buttons built afterwards. It hands itself to
 * a new CombinationPressListener, which ViewListeners wraps into the click listener, and that
 * listener later reaches back through this factory's panel field.
 */
package com.solroria.instrument.ui.manual;

import android.content.Context;
import android.view.View;

import com.solroria.instrument.config.Combination;
import com.solroria.instrument.config.InstrumentSpec;
import com.solroria.instrument.ui.buttons.InstrumentButton;
import com.solroria.util.ui.ViewListeners;

import scala.ag;
import scala.e.f;

/**
 * Map function: creates InstrumentButton with a click listener
 */
public final class CombinationButtonFactory extends f implements ag
{
    /**
     * Read at build time for context and styling and at click time by CombinationPressListener, so
     * it must be the panel that holds the synth.
     */
    final ManualButtonPanel panel;

    public CombinationButtonFactory(ManualButtonPanel panel) {
        this.panel = panel;
    }

    /**
     * Builds one preset button per Combination, using the spec's organ button resource and its
     * square and gothic font flags. Each button gets its own press listener.
     */
    @Override
    public final Object a(Object value) {
        ManualButtonPanel panel = this.panel;
        Combination combination = (Combination) value;
        Context context = panel.context;
        ManualButtonPanel panel2 = this.panel;
        InstrumentSpec spec = panel2.spec;
        int buttonRes = spec.getOrganButtonResource();
        InstrumentSpec spec2 = this.panel.spec;
        boolean squareButtons = spec2.squareButtons;
        InstrumentSpec spec3 = this.panel.spec;
        boolean gothicFontXLarge = spec3.gothicFontXLarge;
        ViewListeners listeners = ViewListeners.instance;
        // The listener holds the factory rather than the synth, so every press reaches the panel's
        // current synth.
        CombinationPressListener listener = new CombinationPressListener(this);
        View.OnClickListener clickListener = listeners.clickListener(listener);
        InstrumentButton instrumentButton = new InstrumentButton(context, combination, buttonRes, squareButtons, gothicFontXLarge, clickListener);
        return instrumentButton;
    }
}
