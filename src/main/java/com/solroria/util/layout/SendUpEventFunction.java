/*
 * Sends one UP event to a child through the handler's dispatcher. It calls moves.d with the event
 * first, so the collection sent reflects that call; this moves object is shared with the DOWN and
 * CANCEL functions of the same pass.
 */
package com.solroria.util.layout;

import android.view.MotionEvent;
import android.view.View;

import scala.ag;
import scala.e.o;

@SuppressWarnings("serial")
public final class SendUpEventFunction extends scala.e.f implements ag {

    private final ChildTouchHandler handler;
    private final View child;
    private final scala.collection.d.f moves;

    @Override
    public final Object a(final Object value) {
        final TouchEvent ev = (TouchEvent) value;
        moves.d(ev);
        handler.dispatcher.sendEvent(
              child,
              MotionEvent.ACTION_UP,
              ev,
              moves);
        return o.a;
    }

    /**
     * Only handler is checked for null; child and moves are stored as given.
     */
    public SendUpEventFunction(final ChildTouchHandler handler, final View child, final scala.collection.d.f moves) {
        if (handler == null) {
            throw new NullPointerException();
        }
        this.handler = handler;
        this.child = child;
        this.moves = moves;
    }

}
