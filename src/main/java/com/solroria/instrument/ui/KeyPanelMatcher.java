/*
 * Filter used by handleIntent that keeps the KeyPanels whose config.index equals the broadcast
 * channel. Example: channel 1 keeps the panel with index 1; if no panel has that index, nothing is
 * kept.
 */
package com.solroria.instrument.ui;

import com.solroria.instrument.ui.keyboardpanel.KeyPanel;

import scala.ag;

/**
 * True for the KeyPanel whose config.index equals the broadcast channel.
 */
public final class KeyPanelMatcher extends scala.e.f implements ag {
    private final int index;

    @Override
    public final Object a(Object object) {
        return ((KeyPanel) object).config.index == this.index;
    }

    public KeyPanelMatcher(int index) {
        this.index = index;
    }
}
