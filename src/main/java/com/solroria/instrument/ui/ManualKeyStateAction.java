/*
 * Changes one key on one manual view: b calls a and returns o.a. a sets the pressed state on the
 * view's keyboard, then looks up the view's entry in the handler panel's keyBars. It runs a
 * KeyBarKeyStateAction built from this action on that entry, so the bar reads the same key and
 * state.
 */
package com.solroria.instrument.ui;

import com.solroria.instrument.ui.manual.ManualView;

import scala.ag;
import scala.e.d;
import scala.e.o;

/**
 * Sets the key on the keyboard first, then the same state on the key bar stored for this view in
 * keyBars. Manuals marked hide have no such entry.
 */
public final class ManualKeyStateAction extends d implements ag {
    @Override
    public final Object b() {
        a();
        return o.a;
    }

    @Override
    public final void a() {
        manualView.keyboard.setKeyPressed(handler.key, pressed);
        handler.panel.keyBars.g(manualView).a(new KeyBarKeyStateAction(this));
    }

    public ManualKeyStateAction(IntentHandler handler, boolean pressed, ManualView manualView) {
        // A null handler is refused here, because a reads both handler.key and handler.panel.
        if (handler == null) {
            throw new NullPointerException();
        }
        this.handler = handler;
        this.pressed = pressed;
        this.manualView = manualView;
    }

    final IntentHandler handler;
    public final boolean pressed;
    private final ManualView manualView;
}
