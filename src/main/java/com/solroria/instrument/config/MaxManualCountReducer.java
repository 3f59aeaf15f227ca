/*
 * Fold step used by SpecLoader.getMaxManualCount. It unboxes the running maximum, which starts at
 * 0, and compares it with each definition's manual count. Example: definitions with 2, 3 and 1
 * manuals give 3.
 */
package com.solroria.instrument.config;

import scala.ag;
import scala.e.ab;

/**
 * Keeps the larger of the accumulated value and the manual count of each definition.
 */
public final class MaxManualCountReducer extends scala.e.j implements ag {

    @Override
    public final Object a(final Object current, final Object item) {
        // The accumulator arrives boxed. definition.spec must be non-null, which holds for cached
        // definitions.
        int value = scala.e.p.e(current);
        SpecLoader definition = (SpecLoader) item;
        return ab.a(value, definition.spec.manuals.k());
    }
}
