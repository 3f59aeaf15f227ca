/*
 * a casts its argument to Coupler and returns, as an Object, whether that coupler's name equals
 * the stored name. equals is called on the coupler's name, so that name must not be null.
 */
package com.solroria.instrument.config;

import scala.ag;

/**
 * Matches couplers whose name equals the given name.
 */
public final class CouplerNameMatcher extends scala.e.f implements ag {
    private final String name;

    public CouplerNameMatcher(final String name) {
        this.name = name;
    }

    @Override
    public final Object a(final Object item) {
        // Exact, case-sensitive comparison of the name.
        return ((Coupler) item).name.equals(name);
    }
}
