/*
 * Run on the key bar that ManualKeyStateAction finds for a manual view. It passes that action's
 * handler key and pressed state to the bar, so the bar matches the keyboard that was just updated.
 * A null action is refused at construction.
 */
package com.solroria.instrument.ui;

import com.solroria.instrument.ui.keyboardpanel.ArrowKeyBar;

import scala.ag;
import scala.e.f;
import scala.e.o;

/**
 * Copies the handler's key and state onto one key bar.
 */
public final class KeyBarKeyStateAction extends f implements ag {
    @Override
    public final Object a(Object v1) {
        ArrowKeyBar bar = (ArrowKeyBar) v1;
        bar.setKeyState(action.handler.key, action.pressed);
        return o.a;
    }

    public KeyBarKeyStateAction(ManualKeyStateAction action) {
        if (action == null) {
            throw new NullPointerException();
        }
        this.action = action;
    }

    private final ManualKeyStateAction action;
}
