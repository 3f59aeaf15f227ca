/*
 * Turns each Combination into an InstrumentButton styled with the owning layout's registration
 * button resource, square-button flag and font. ManualRegistrationLayout passes a ButtonFactory
 * over instrument.combinations to build its combination buttons.
 */
package com.solroria.instrument.ui;

import android.view.View;

import com.solroria.instrument.config.Combination;
import com.solroria.instrument.ui.buttons.InstrumentButton;
import com.solroria.util.ui.ViewListeners;

import scala.ag;
import scala.e.f;

/**
 * Builds one InstrumentButton per Combination, styled from the layout's settings. Each button gets
 * its own click listener wrapping ManualCombinationClickListener.
 */
public final class ButtonFactory extends f implements ag {
    final ManualRegistrationLayout layout;

    public ButtonFactory(ManualRegistrationLayout layout) {
        // A null layout is rejected at construction, because every call to a reads context and
        // settings from it.
        if (layout == null) throw new NullPointerException();
        this.layout = layout;
    }

    @Override
    public Object a(Object combination) {
        // A new listener is made for each button, and each one holds this factory and, through it,
        // the layout.
        View.OnClickListener listener = ViewListeners.instance.clickListener(new ManualCombinationClickListener(this));
        return new InstrumentButton(
            layout.context,
            (Combination)combination,
            layout.settings.getRegistrationButtonResource(),
            layout.settings.squareButtons,
            layout.settings.gothicFontXLarge,
            listener
        );
    }
}
