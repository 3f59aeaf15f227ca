/*
 * a casts its argument to Combination and returns, as an Object, whether that combination's name
 * equals the stored name. equals is called on the combination's name, so that name must not be
 * null.
 */
package com.solroria.instrument.config;

import scala.ag;

/**
 * Matches combinations whose name equals the given name.
 */
public final class CombinationNameMatcher extends scala.e.f implements ag {
    private final String name;

    public CombinationNameMatcher(final String name) {
        this.name = name;
    }

    @Override
    public final Object a(final Object item) {
        // Exact, case-sensitive comparison of the name.
        return ((Combination) item).name.equals(name);
    }
}
