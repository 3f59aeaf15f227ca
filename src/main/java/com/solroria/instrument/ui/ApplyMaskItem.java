/*
 * Sets one key on an ArrowKeyBar to match ApplyMaskAction's mask: key index.a shows as pressed
 * when pendingMask[index.a] is nonzero.
 */
package com.solroria.instrument.ui;

import com.solroria.instrument.ui.keyboardpanel.ArrowKeyBar;

import scala.ag;
import scala.e.f;
import scala.e.o;
import scala.e.r;

public final class ApplyMaskItem extends f implements ag {
    @Override
    public final Object a(Object v1) {
        ArrowKeyBar bar = (ArrowKeyBar) v1;
        bar.setKeyState(index.a, action.pendingMask[index.a] != 0L);
        return o.a;
    }

    public ApplyMaskItem(ApplyMaskAction action, r index) {
        // A null action fails here at construction instead of later inside a().
        if (action == null) {
            throw new NullPointerException();
        }
        this.action = action;
        this.index = index;
    }

    private final ApplyMaskAction action;
    private final r index;
}
