/*
 * a casts its argument to StopConfig and returns its isDefault flag as an Object.
 */
package com.solroria.instrument.config;

import scala.ag;

/**
 * Matches the stops enabled on first start.
 */
public final class DefaultStopFilter extends scala.e.f implements ag {

    @Override
    public final Object a(final Object item) {
        return ((StopConfig) item).isDefault;
    }
}
