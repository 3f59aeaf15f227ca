/*
 * Keeps no state. Every call to b builds a new value by handing x.a to scala.collection.d.g.a.a.
 */
package com.solroria.util.layout;

import scala.ag;
import scala.collection.c.x;

/**
 * Fallback for ChildTouchHandler when no touch has action 0 (DOWN).
 */
@SuppressWarnings("serial")
public final class EmptyTouchStreamForDown extends scala.e.a_2 implements ag {

    @Override
    public final Object b() {
        return scala.collection.d.g.a.a(x.a);
    }

}
