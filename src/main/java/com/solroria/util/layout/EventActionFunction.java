/*
 * Returns a TouchEvent's action code boxed as an Integer, the key that ChildTouchHandler's action
 * lookups use.
 */
package com.solroria.util.layout;

import scala.ag;

@SuppressWarnings("serial")
public final class EventActionFunction extends scala.e.f implements ag {

    @Override
    public final Object a(final Object event) {
        return Integer.valueOf(((TouchEvent) event).action);
    }

}
