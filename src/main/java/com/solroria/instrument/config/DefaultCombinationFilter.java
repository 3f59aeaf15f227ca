/*
 * a casts its argument to Combination and returns its isDefault flag as an Object.
 */
package com.solroria.instrument.config;

import scala.ag;

/**
 * Matches the combination played on first start.
 */
public final class DefaultCombinationFilter extends scala.e.f implements ag {

    @Override
    public final Object a(final Object item) {
        return ((Combination) item).isDefault;
    }
}
