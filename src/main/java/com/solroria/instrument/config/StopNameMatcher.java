/*
 * Predicate that compares a StopConfig's name with a fixed name. A null name on the stop throws,
 * while a null argument never matches.
 */
package com.solroria.instrument.config;

import scala.ag;

/**
 * Matches stops whose name equals the given name.
 */
public final class StopNameMatcher extends scala.e.f implements ag {
    private final String name;

    public StopNameMatcher(final String name) {
        this.name = name;
    }

    @Override
    public final Object a(final Object item) {
        // Exact, case-sensitive comparison of the name.
        return ((StopConfig) item).name.equals(name);
    }
}
