/*
 * Captures a keyboard and a visible range when created; a then calls onVisibleRangeChanged on the
 * VisibleRangeListener it is given, with those values.
 */
package com.solroria.instrument.ui.keyboard;

import scala.ag;
import scala.e.o;

public final class VisibleRangeNotifier extends scala.e.f implements ag {
    private final int endIndex;
    private final int startIndex;
    private final Keyboard keyboard;

    public VisibleRangeNotifier(Keyboard keyboard, int startIndex, int endIndex) {
        if (keyboard == null) {
            throw null;
        } else {
            this.keyboard = keyboard;
            this.startIndex = startIndex;
            this.endIndex = endIndex;
        }
    }

    @Override
    public Object a(Object v1) {
        ((VisibleRangeListener) v1).onVisibleRangeChanged(keyboard, startIndex, endIndex, keyboard.getLowestVisibleNote());
        return o.a;
    }
}
