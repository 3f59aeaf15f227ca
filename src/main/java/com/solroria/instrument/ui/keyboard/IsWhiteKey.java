/*
 * Returns the Key's isWhite flag boxed as a Boolean; the argument must be a Key.
 */
package com.solroria.instrument.ui.keyboard;

import scala.ag;

/**
 * Tests Key.isWhite, so it returns true for white keys.
 */
public final class IsWhiteKey extends scala.e.f implements ag {
    @Override
    public Object a(Object o) {
        return ((Key) o).isWhite;
    }
}
