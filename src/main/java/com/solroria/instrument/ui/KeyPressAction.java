/*
 * Deferred action that sets one key's pressed or released state on a KeyPanel.
 */
package com.solroria.instrument.ui;

import com.solroria.instrument.ui.keyboardpanel.KeyPanel;

import scala.ag;
import scala.e.o;

public final class KeyPressAction extends scala.e.d implements ag {
    private final KeyPanelIntentHandler handler;
    private final boolean pressed;
    private final KeyPanel keyPanel;

    @Override
    public final void a() {
        KeyPanel keyPanel = this.keyPanel;
        // The key is read from the handler when the action runs, not when it is built, so a later
        // change to handler.key is what gets applied.
        int key = this.handler.key;
        boolean pressed = this.pressed;
        keyPanel.setKeyState(key, pressed);
    }

    @Override
    public final Object b() {
        // Does the same work as a and then returns o.a, so the action can be run through either
        // method.
        this.a();
        return o.a;
    }

    public KeyPressAction(KeyPanelIntentHandler intentHandler, boolean pressed, KeyPanel keyPanel) {
        this.handler = intentHandler;
        this.pressed = pressed;
        this.keyPanel = keyPanel;
    }
}
