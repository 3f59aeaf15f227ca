package com.solroria.instrument.config;

import scala.ag;

/**
 * Does nothing for each element.
 */
public final class NoOpStopMapper extends scala.e.f implements ag {

    @Override
    public final Object a(final Object item) {
        // Ignores the item and always returns the same constant.
        return scala.e.o.a;
    }
}
