/*
 * Returns the view a TouchEvent targets, which may be null; bindTouches applies it before
 * ChildTouchHandler.
 */
package com.solroria.util.layout;

import scala.ag;

@SuppressWarnings("serial")
public final class ViewOfEventFunction extends scala.e.f implements ag {

    @Override
    public final Object a(final Object event) {
        return ((TouchEvent) event).view;
    }

}
