/*
 * Handles a click on a combination button by following the factory to its panel and reading the
 * panel's synth at the moment of the click. With a synth present it passes the clicked button's
 * combination name to selectCombination; with none the press is dropped without error.
 */
package com.solroria.instrument.ui.manual;

import android.view.View;

import com.solroria.instrument.ui.buttons.InstrumentButton;
import com.solroria.synth.SynthServiceBinder;

import scala.ag;
import scala.e.f;
import scala.e.o;

/**
 * Listener: on press, calls synth.selectCombination(combination.name) if synth != null
 */
public final class CombinationPressListener extends f implements ag
{
    /**
     * Kept only to reach its panel field; the panel itself is not stored here.
     */
    private final CombinationButtonFactory buttonFactory;

    public CombinationPressListener(CombinationButtonFactory factory) {
        this.buttonFactory = factory;
    }

    /**
     * Expects the clicked view to be the InstrumentButton it was attached to, since the cast fails
     * for any other view. Does nothing while the panel has no synth.
     */
    @Override
    public final Object a(Object value) {
        View view = (View) value;
        CombinationButtonFactory factory = this.buttonFactory;
        ManualButtonPanel panel = factory.panel;
        SynthServiceBinder synth = panel.synth;
        if (synth != null) {
            // The button's combination name is sent as the combination to select.
            synth.selectCombination(((InstrumentButton) view).combination.name);
        }
        return o.a;
    }
}
