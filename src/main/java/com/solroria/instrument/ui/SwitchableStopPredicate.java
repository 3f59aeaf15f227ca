/*
 * Yields Boolean true for a StopConfig whose alwaysOn is false; a null argument fails with
 * NullPointerException when the field is read.
 */
package com.solroria.instrument.ui;

import com.solroria.instrument.config.StopConfig;

import scala.ag;
import scala.e.f;

/**
 * True for a stop that is not alwaysOn.
 */
public final class SwitchableStopPredicate extends f implements ag {
    @Override
    public final Object a(Object v1) {
        return !((StopConfig) v1).alwaysOn;
    }

    public SwitchableStopPredicate() {
    }
}
