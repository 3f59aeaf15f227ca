package com.solroria.instrument.ui;

import android.content.Intent;

import com.solroria.instrument.ui.manual.ManualView;
import com.solroria.synth.SynthBroadcasts;
import com.solroria.util.ui.UiThreads;

import scala.ag;
import scala.e.f;
import scala.e.o;

/**
 * Applies a pressed-keys broadcast for one key to one ManualView. A missing state extra reads as
 * released. View changes are posted to the main thread.
 */
public final class IntentHandler extends f implements ag {
    @Override
    public final Object a(Object v1) {
        final ManualView instr = (ManualView) v1;
        final boolean pressed = intent.getBooleanExtra(SynthBroadcasts.instance.pressedKeysStateExtra, false);
        int velocity = intent.getIntExtra(SynthBroadcasts.instance.pressedKeysVelocityExtra, 0);
        UiThreads.runOnMainThread(panel, new ManualKeyStateAction(this, pressed, instr));
        return o.a;
    }

    public IntentHandler(InstrumentPanel panel, Intent intent, int key) {
        if (panel == null) {
            throw new NullPointerException();
        }
        this.panel = panel;
        this.intent = intent;
        this.key = key;
    }

    final InstrumentPanel panel;
    private final Intent intent;
    public final int key;
}
