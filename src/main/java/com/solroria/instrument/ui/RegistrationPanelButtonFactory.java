/*
 * Maps each Combination of a RegistrationPanel to an InstrumentButton, reading the context and the
 * settings' button resource, square flag and gothic font flag from the panel each time a button is
 * built. A ButtonClickForwarder made from this factory is wrapped by ViewListeners into the
 * button's click listener, and that forwarder holds this factory, which gives it a path back to
 * the panel.
 */
package com.solroria.instrument.ui;

import android.content.Context;
import android.view.View;

import com.solroria.instrument.config.Combination;
import com.solroria.instrument.ui.buttons.InstrumentButton;
import com.solroria.util.ui.ViewListeners;

import scala.ag;

/**
 * Creates one InstrumentButton per combination, with the shared registration button resource,
 * shape and font settings. Its click selects that combination.
 */
public final class RegistrationPanelButtonFactory extends scala.e.f implements ag {
    /**
     * Set once by the constructor and the only source of context and settings.
     */
    final RegistrationPanel panel;

    @Override
    public final Object a(Object object) {
        Combination combination = (Combination) object;
        Context context = this.panel.context;
        int buttonResource = this.panel.settings.getRegistrationButtonResource();
        boolean squareButtons = this.panel.settings.squareButtons;
        boolean gothicFont = this.panel.settings.gothicFontXLarge;
        ViewListeners viewListeners = ViewListeners.instance;
        // Each button gets its own forwarder; the view passed on click identifies the combination.
        View.OnClickListener onClickListener = viewListeners.clickListener(new ButtonClickForwarder(this));
        return new InstrumentButton(context, combination, buttonResource, squareButtons, gothicFont, onClickListener);
    }

    public RegistrationPanelButtonFactory(RegistrationPanel panel) {
        this.panel = panel;
    }
}
