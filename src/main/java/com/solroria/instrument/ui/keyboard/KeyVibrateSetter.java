/*
 * Copies the vibrate flag fixed at construction into vibrateEnabled of each Key passed to a.
 */
package com.solroria.instrument.ui.keyboard;

import scala.ag;
import scala.e.o;

public final class KeyVibrateSetter extends scala.e.f implements ag {
    private final boolean enabled;

    public KeyVibrateSetter(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Object a(Object element) {
        ((Key) element).vibrateEnabled = enabled;
        return o.a;
    }
}
