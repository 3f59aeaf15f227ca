/*
 * Returns the negation of a StopConfig's alwaysOn as a boxed Boolean; an argument of another type
 * makes the cast throw.
 */
package com.solroria.instrument.ui;

import com.solroria.instrument.config.StopConfig;

import scala.ag;

/**
 * True when a stop is not alwaysOn, so the user can switch it.
 */
public final class SwitchableStopCheck extends scala.e.f implements ag {
    @Override
    public final Object a(Object object) {
        return !((StopConfig) object).alwaysOn;
    }

    public SwitchableStopCheck() {
    }
}
