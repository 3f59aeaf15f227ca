/*
 * Relays one instrument's key-down and key-up events to the registration panel's synth as noteOn
 * and noteOff calls. Each call passes BitFlags.instance.flagLow and the instrument's index, and
 * events are dropped while the panel has no synth.
 */
package com.solroria.instrument.ui;

import com.solroria.instrument.config.Instrument;
import com.solroria.instrument.ui.keyboard.KeyListener;
import com.solroria.synth.BitFlags;

public final class KeyEventForwarder implements KeyListener {
    private final KeyViewFactory factory;
    private final Instrument instrument;

    @Override
    public final void onKeyUp(int key) {
        // The synth is looked up through the factory on every event, so a synth attached after the
        // listener is built still receives notes.
        if (this.factory.panel.synth != null) {
            this.factory.panel.synth.noteOff(BitFlags.instance.flagLow, this.instrument.index, key);
        }
    }

    public KeyEventForwarder(KeyViewFactory keyViewFactory, Instrument instrument) {
        this.factory = keyViewFactory;
        this.instrument = instrument;
    }

    @Override
    public final void onKeyDown(int key, int velocity) {
        if (this.factory.panel.synth != null) {
            this.factory.panel.synth.noteOn(BitFlags.instance.flagLow, this.instrument.index, key, velocity);
        }
    }
}
