/*
 * a casts its argument to Coupler and calls getManual. It returns scala.e.o.a, and anything that
 * is not a Coupler throws ClassCastException.
 */
package com.solroria.instrument.config;

import scala.ag;

/**
 * Calls getManual on each coupler.
 */
public final class CouplerManualLookup extends scala.e.f implements ag {

    @Override
    public final Object a(final Object element) {
        ((Coupler) element).getManual();
        // getManual is called only for its effect; its result is ignored.
        return scala.e.o.a;
    }
}
