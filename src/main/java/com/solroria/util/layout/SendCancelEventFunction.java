/*
 * Sends one CANCEL event to a child through the handler's dispatcher. Before sending, it calls
 * moves.d with the event, so the collection passed along reflects that call; this moves object is
 * shared with the UP and DOWN functions of the same pass.
 */
package com.solroria.util.layout;

import android.view.MotionEvent;
import android.view.View;

import scala.ag;
import scala.e.o;

@SuppressWarnings("serial")
public final class SendCancelEventFunction extends scala.e.f implements ag {

    private final ChildTouchHandler handler;
    private final View child;
    private final scala.collection.d.f moves;

    @Override
    public final Object a(final Object value) {
        final TouchEvent ev = (TouchEvent) value;
        moves.d(ev);
        handler.dispatcher.sendEvent(
              child,
              MotionEvent.ACTION_CANCEL,
              ev,
              moves);
        return o.a;
    }

    /**
     * Only handler is checked for null; child and moves are stored as given.
     */
    public SendCancelEventFunction(final ChildTouchHandler handler, final View child, final scala.collection.d.f moves) {
        if (handler == null) {
            throw new NullPointerException();
        }
        this.handler = handler;
        this.child = child;
        this.moves = moves;
    }

}
