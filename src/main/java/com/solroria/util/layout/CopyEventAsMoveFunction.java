/*
 * Maps a TouchEvent to a new copy whose action is always MOVE, because TouchEvent's one-argument
 * constructor forces MOVE.
 */
package com.solroria.util.layout;

import scala.ag;

@SuppressWarnings("serial")
public final class CopyEventAsMoveFunction extends scala.e.f implements ag {

    @Override
    public final Object a(final Object value) {
        final TouchEvent event = (TouchEvent) value;
        return new TouchEvent(event);
    }

}
