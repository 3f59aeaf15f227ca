/*
 * Carries a Keyboard and a mode; a passes a KeyNoteNameModeSetter built from this object to the
 * keyboard's keys, and b runs a and returns o.a. Keyboard.setNoteNameMode hands it to
 * UiThreads.runOnMainThread.
 */
package com.solroria.instrument.ui.keyboard;

import scala.ag;
import scala.e.o;

public final class NoteNameModeSetter extends scala.e.d implements ag {
    final Keyboard keyboard;
    public final int mode;

    public NoteNameModeSetter(Keyboard keyboard, int mode) {
        if (keyboard == null) {
            throw null;
        } else {
            this.keyboard = keyboard;
            this.mode = mode;
        }
    }

    @Override
    public void a() {
        keyboard.keys.b(new KeyNoteNameModeSetter(this));
    }

    @Override
    public Object b() {
        a();
        return o.a;
    }
}
