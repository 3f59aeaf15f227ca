/*
 * Gives one Key a note-name mode: 0 when the setter's keyboard was built with showNoteNames true,
 * otherwise the setter's mode.
 */
package com.solroria.instrument.ui.keyboard;

import scala.ag;
import scala.e.o;

public final class KeyNoteNameModeSetter extends scala.e.f implements ag {
    private final NoteNameModeSetter setter;

    public KeyNoteNameModeSetter(NoteNameModeSetter setter) {
        if (setter == null) {
            throw null;
        } else {
            this.setter = setter;
        }
    }

    @Override
    public Object a(Object element) {
        ((Key) element).setNoteNameMode(setter.keyboard.showNoteNames ? 0 : setter.mode);
        return o.a;
    }
}
