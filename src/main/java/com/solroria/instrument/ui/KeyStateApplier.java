/*
 * Copies an array of per-key flags onto a KeyPanel: each key is marked pressed when its flag is
 * nonzero and released otherwise.
 */
package com.solroria.instrument.ui;

import com.solroria.instrument.ui.keyboardpanel.KeyPanel;

import scala.ag;
import scala.e.o;

public final class KeyStateApplier extends scala.e.d implements ag {
    private final long[] flags;
    private final KeyPanel keyPanel;

    @Override
    public final void a() {
        KeyPanel keyPanel = this.keyPanel;
        long[] flags = this.flags;
        int key = 0;
        // Keys 0 to 127 are visited. An array shorter than 128 throws
        // ArrayIndexOutOfBoundsException, and entries past index 127 are ignored.
        while (key < 128) {
            keyPanel.setKeyState(key, flags[key] != 0L);
            key++;
        }
    }

    @Override
    public final Object b() {
        this.a();
        return o.a;
    }

    /**
     * The array reference is stored, so any writes made to it before the action runs are what get
     * applied.
     */
    public KeyStateApplier(long[] flags, KeyPanel keyPanel) {
        this.flags = flags;
        this.keyPanel = keyPanel;
    }
}
