/*
 * Sends one DOWN event to a child, then calls moves.e with a MOVE copy of it and returns that
 * result. Unlike UP and CANCEL, the send comes first, so sendEvent gets the collection as it was
 * before moves.e runs for this pointer.
 */
package com.solroria.util.layout;

import android.view.MotionEvent;
import android.view.View;

import scala.ag;

@SuppressWarnings("serial")
public final class SendDownEventFunction extends scala.e.f implements ag {

    private final ChildTouchHandler handler;
    private final View child;
    private final scala.collection.d.f moves;

    @Override
    public final Object a(final Object value) {
        final TouchEvent ev = (TouchEvent) value;
        handler.dispatcher
            .sendEvent(
              child,
              MotionEvent.ACTION_DOWN,
              ev,
              moves);
        return moves
          .e(
            new TouchEvent(
              ev));
    }

    /**
     * Only handler is checked for null; child and moves are stored as given.
     */
    public SendDownEventFunction(final ChildTouchHandler handler, final View child, final scala.collection.d.f moves) {
        if (handler == null) {
            throw new NullPointerException();
        }
        this.handler = handler;
        this.child = child;
        this.moves = moves;
    }

}
