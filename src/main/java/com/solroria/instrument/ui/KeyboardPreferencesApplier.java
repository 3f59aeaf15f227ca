/*
 * Action run over manual views that asks each view's keyboard to apply its preferences again. Any
 * element that is not a ManualView makes the cast throw.
 */
package com.solroria.instrument.ui;

import com.solroria.instrument.ui.manual.ManualView;

import scala.ag;
import scala.e.f;
import scala.e.o;

/**
 * Only reapplies keyboard preferences; visibility is not touched.
 */
public final class KeyboardPreferencesApplier extends f implements ag {
    @Override
    public final Object a(Object v1) {
        ManualView instr = (ManualView) v1;
        instr.keyboard.applyPreferences();
        return o.a;
    }

    public KeyboardPreferencesApplier() {
    }
}
