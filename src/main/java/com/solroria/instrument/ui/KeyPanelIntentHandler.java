/*
 * Created by RegistrationPanel.handleIntent for a pressed-keys broadcast that carries both a
 * channel and a key, and run over the KeyPanels that KeyPanelMatcher kept for that channel. For
 * each panel it reads the pressed state from the intent and builds a KeyPressAction from itself,
 * that state and the panel. It then posts that action to the main thread through the owning
 * RegistrationPanel.
 */
package com.solroria.instrument.ui;

import android.content.Intent;

import com.solroria.instrument.ui.keyboardpanel.KeyPanel;
import com.solroria.synth.SynthBroadcasts;
import com.solroria.util.ui.UiThreads;

import scala.ag;
import scala.e.o;

/**
 * Turns a pressed-keys broadcast into a single key update on the matching panel. The view change
 * is posted to the main thread.
 */
public final class KeyPanelIntentHandler extends scala.e.f implements ag {
    private final RegistrationPanel panel;
    private final Intent intent;
    /**
     * The key number from the broadcast, which handleIntent has already checked is not -1.
     */
    public final int key;

    @Override
    public final Object a(Object object) {
        KeyPanel keyPanel = (KeyPanel) object;
        // A missing state extra counts as released (false).
        boolean pressed = this.intent.getBooleanExtra(SynthBroadcasts.instance.pressedKeysStateExtra, false);
        this.intent.getIntExtra(SynthBroadcasts.instance.pressedKeysVelocityExtra, 0);
        KeyPressAction keyPressAction = new KeyPressAction(this, pressed, keyPanel);
        UiThreads.runOnMainThread(this.panel, keyPressAction);
        return o.a;
    }

    public KeyPanelIntentHandler(RegistrationPanel panel, Intent intent, int key) {
        this.panel = panel;
        this.intent = intent;
        this.key = key;
    }
}
