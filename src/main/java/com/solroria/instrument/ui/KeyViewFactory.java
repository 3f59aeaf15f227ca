/*
 * Builds a KeyPanel for each Instrument it is given, adds it to the registration panel's key
 * container and returns it. Its key events go through a KeyEventForwarder to the panel's synth.
 */
package com.solroria.instrument.ui;

import com.solroria.instrument.config.Instrument;
import com.solroria.instrument.ui.keyboardpanel.KeyPanel;

import scala.ag;

public final class KeyViewFactory extends scala.e.f implements ag {
    /**
     * Each KeyEventForwarder reads panel.synth through this field on every key event.
     */
    final RegistrationPanel panel;

    @Override
    public final Object a(Object object) {
        Instrument instrument = (Instrument) object;
        KeyEventForwarder keyEventForwarder = new KeyEventForwarder(this, instrument);
        KeyPanel keyPanel = new KeyPanel(this.panel.context, instrument, keyEventForwarder, null, null, null, true, true);
        // Every call adds a new view, so applying the factory twice to one instrument leaves two
        // panels in the container.
        this.panel.keyContainer.addView(keyPanel);
        return keyPanel;
    }

    public KeyViewFactory(RegistrationPanel panel) {
        this.panel = panel;
    }
}
