package com.solroria.util.layout;

import scala.ag;

/**
 * Copies an UP touch; like CopyEventAsMoveFunction, the copy always has action MOVE.
 */
@SuppressWarnings("serial")
public final class CopyUpAsMoveFunction extends scala.e.f implements ag {

    @Override
    public final Object a(final Object value) {
        final TouchEvent event = (TouchEvent) value;
        return new TouchEvent(event);
    }

}
