package com.solroria.instrument.config;

import scala.ag;

/**
 * Filter incomplete definition elements, so only those with a spec remain.
 */
public final class NonNullDefinitionFilter extends scala.e.f implements ag {

    @Override
    public final Object a(Object item) {
        // Definitions with a null spec are dropped from the cache.
        return ((SpecLoader) item).spec != null;
    }

}
