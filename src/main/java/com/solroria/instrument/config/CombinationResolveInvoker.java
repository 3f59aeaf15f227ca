/*
 * a casts its argument to Combination and calls resolve. It returns scala.e.o.a whatever the
 * element is.
 */
package com.solroria.instrument.config;

import scala.ag;

/**
 * Calls resolve on each combination.
 */
public final class CombinationResolveInvoker extends scala.e.f implements ag {

    @Override
    public final Object a(final Object element) {
        ((Combination) element).resolve();
        // resolve is called only for its effect; its result is ignored.
        return scala.e.o.a;
    }
}
