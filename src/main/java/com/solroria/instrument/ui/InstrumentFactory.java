/*
 * Builds the InstrumentButton for one global Combination, styled from the panel's InstrumentSpec
 * (button resource, square buttons, large gothic font). Its click listener is a
 * ButtonClickListener that holds this factory, so a click reaches whatever synth the panel has at
 * that moment.
 */
package com.solroria.instrument.ui;

import com.solroria.instrument.config.Combination;
import com.solroria.instrument.ui.buttons.InstrumentButton;
import com.solroria.util.ui.ViewListeners;

import scala.ag;
import scala.e.f;

public final class InstrumentFactory extends f implements ag {
    @Override
    public final Object a(Object v1) {
        final Combination stop = (Combination) v1;
        return new InstrumentButton(panel.context, stop, panel.settings.getOrganButtonResource(), panel.settings.squareButtons, panel.settings.gothicFontXLarge, ViewListeners.clickListener(new ButtonClickListener(this)));
    }

    public InstrumentFactory(InstrumentPanel panel) {
        if (panel == null) {
            throw new NullPointerException();
        }
        this.panel = panel;
    }

    final InstrumentPanel panel;
}
