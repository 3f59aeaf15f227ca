/*
 * Casts the argument to KeyPanel and calls clearPressed on its key view, then returns o.a.
 */
package com.solroria.instrument.ui;

import com.solroria.instrument.ui.keyboardpanel.KeyPanel;

import scala.ag;
import scala.e.o;

public final class ClearPressedAction extends scala.e.f implements ag {
    @Override
    public final Object a(Object object) {
        ((KeyPanel) object).keyView.clearPressed();
        return o.a;
    }
}
