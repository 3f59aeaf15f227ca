/*
 * Wraps TouchDispatcher.findChildAt as a two-argument function. Both arguments are turned into
 * floats by p.g, and the result is the dispatcher's child under that point, or null when no child
 * is there.
 */
package com.solroria.util.layout;

import scala.ag;
import scala.e.j;
import scala.e.p;

@SuppressWarnings("serial")
public final class FindChildAtFunction extends j implements ag {

    private final TouchDispatcher dispatcher;

    @Override
    public final Object a(Object v1, Object v2) {
        final float x = p.g(v1);
        final float y = p.g(v2);
        return dispatcher.findChildAt(x, y);
    }

    public FindChildAtFunction(final TouchDispatcher dispatcher) {
        if (dispatcher == null) {
            throw new NullPointerException();
        }
        this.dispatcher = dispatcher;
    }

}
