/*
 * Sends the touch events gathered for one child view on to that child. The child and its events
 * are read from the tuple argument. A child that is itself a TouchHandler gets the whole batch,
 * shifted by OffsetEventToViewFunction, through processTouches. Any other child gets single events
 * through the dispatcher: SendUpEventFunction, SendDownEventFunction and SendCancelEventFunction
 * all share the allMoves collection built here, and a final MOVE is sent when the test below
 * allows it. If the child or the events are null, nothing is sent and a debug line is logged.
 */
package com.solroria.util.layout;

import android.view.MotionEvent;
import android.view.View;

import com.app.util.Log2;

import scala.ag;
import scala.al;
import scala.collection.af;
import scala.collection.c.u;
import scala.collection.d.be;
import scala.collection.z;
import scala.e.o;
import scala.t;

@SuppressWarnings("serial")
public final class ChildTouchHandler extends scala.e.f implements ag {

    /**
     * The Send*EventFunction objects reach sendEvent through this field, so it is package-visible;
     * the constructor sets it once and never to null.
     */
    final TouchDispatcher dispatcher;

    @Override
    public final Object a(final Object value) {
        final al tuple = (al) value;
        // Only a null argument throws; a tuple with null parts takes the logging branch instead.
        if (tuple == null) {
            throw new t(tuple);
        }
        final View child = (View) tuple.a();
        final scala.collection.d.f touches = (scala.collection.d.f) tuple.e();
        if (child != null && touches != null) {
            if (child instanceof TouchHandler) {
                // Nested handlers get the touches in their own coordinates
                ((TouchHandler) child).processTouches(
                    (scala.collection.d.f) touches.b(
                        new OffsetEventToViewFunction(child),
                        scala.collection.d.g.a.a()));
            }
            else {
                // EventActionFunction yields each event's action boxed as an Integer, so the four
                // lookups below must pass Integer keys built from the MotionEvent constants.
                final u byAction = touches.j(new EventActionFunction());
                final scala.collection.d.f moves =
                    (scala.collection.d.f) byAction.c(Integer.valueOf(MotionEvent.ACTION_MOVE), new EmptyTouchStreamForMove());
                final scala.collection.d.f ups =
                    (scala.collection.d.f) byAction.c(Integer.valueOf(MotionEvent.ACTION_UP), new EmptyTouchStreamForUp());
                final scala.collection.d.f downs =
                    (scala.collection.d.f) byAction.c(Integer.valueOf(MotionEvent.ACTION_DOWN), new EmptyTouchStreamForDown());
                final scala.collection.d.f cancels =
                    (scala.collection.d.f) byAction.c(Integer.valueOf(MotionEvent.ACTION_CANCEL), new EmptyTouchStreamForCancel());
                // All current pointers, with UP and CANCEL copied as MOVE
                final scala.collection.d.f allMoves =
                    (scala.collection.d.f) moves
                    .a(
                      (z) ups.b(
                        new CopyEventAsMoveFunction(),
                        scala.collection.d.g.a.a()))
                    .a(
                      (z) cancels.b(
                        new CopyEventAsMoveFunction(),
                        scala.collection.d.g.a.a()));
                // The same allMoves object is passed to the UP, DOWN and CANCEL functions, and
                // each calls into it. Keep the order of these three passes.
                ups.b(
                      new SendUpEventFunction(this, child, allMoves));
                // SendDownEventFunction sends first and only then calls allMoves.e with a MOVE
                // copy of the event, while the UP and CANCEL functions call allMoves.d before
                // sending, so what each send carries depends on the passes before it.
                downs.b(
                      new SendDownEventFunction(this, child, allMoves));
                cancels.b(
                      new SendCancelEventFunction(this, child, allMoves));
                // Only plain moves are left: send them as one MOVE
                if (af.a(ups) &&
                    af.a(downs) &&
                    af.a(cancels) &&
                    allMoves.f()) {
                    // Sent as a single MOVE to the child, built from allMoves.
                    dispatcher
                      .sendEvent(
                        child,
                        MotionEvent.ACTION_MOVE,
                        (TouchEvent) af.b(
                          allMoves),
                        (scala.collection.d.f) af.c(
                          allMoves));
                }
            }
        }
        else {
            // Both values go into the message so that a null child can be told apart from null
            // touches.
            Log2
            .debug(
              new be()
              .d(
                "Child/Touches null ")
              .d(
                child)
              .d(
                " ")
              .d(
                touches)
              .toString());
        }
        return o.a;
    }

    /**
     * A null dispatcher is rejected here, so the later sendEvent calls through this field cannot
     * fail on it.
     */
    public ChildTouchHandler(final TouchDispatcher dispatcher) {
        if (dispatcher == null) {
            throw new NullPointerException();
        }
        this.dispatcher = dispatcher;
    }
}
