/*
 * Predicate that compares an Instrument's name with a fixed name. A null name on the Instrument
 * throws, while a null argument never matches.
 */
package com.solroria.instrument.config;

import scala.ag;

/**
 * Matches manuals whose name equals the given name.
 */
public final class ManualNameMatcher extends scala.e.f implements ag {
    private final String name;

    public ManualNameMatcher(final String name) {
        this.name = name;
    }

    @Override
    public final Object a(final Object item) {
        // Exact, case-sensitive comparison of the name.
        return ((Instrument) item).name.equals(name);
    }
}
