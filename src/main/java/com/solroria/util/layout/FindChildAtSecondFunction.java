package com.solroria.util.layout;

import scala.ag;
import scala.e.j;
import scala.e.p;

/**
 * Same lookup as FindChildAtFunction. This one is handed to TouchTracker.fromMotionEvent.
 */
@SuppressWarnings("serial")
public final class FindChildAtSecondFunction extends j implements ag {

    private final TouchDispatcher dispatcher;

    @Override
    public final Object a(Object v1, Object v2) {
        final float x = p.g(v1);
        final float y = p.g(v2);
        return dispatcher.findChildAt(x, y);
    }

    public FindChildAtSecondFunction(final TouchDispatcher dispatcher) {
        // A null dispatcher fails here at construction, not on first use.
        if (dispatcher == null) {
            throw new NullPointerException();
        }
        this.dispatcher = dispatcher;
    }

}
