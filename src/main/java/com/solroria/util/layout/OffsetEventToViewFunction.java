/*
 * Copies a TouchEvent into a child's coordinate frame by subtracting the child's left and top, so
 * (120, 80) over a child at (100, 50) becomes (20, 30); the action and view stay the same.
 */
package com.solroria.util.layout;

import android.view.View;

import scala.ag;

@SuppressWarnings("serial")
public final class OffsetEventToViewFunction extends scala.e.f implements ag {

    private final View child;

    @Override
    public final Object a(final Object value) {
        final TouchEvent event = (TouchEvent) value;
        return new TouchEvent(
          event,
          event.x -
            child.getLeft(), event.y -
            child.getTop());
    }

    public OffsetEventToViewFunction(final View child) {
        this.child = child;
    }

}
