/*
 * Maps a StopConfig to its displayName string; any other argument fails the cast with a
 * ClassCastException.
 */
package com.solroria.instrument.ui;

import com.solroria.instrument.config.StopConfig;

import scala.ag;

/**
 * Picks a stop's displayName as a label for text sizing.
 */
public final class StopLabelSelector extends scala.e.f implements ag {
    @Override
    public final Object a(Object object) {
        return ((StopConfig) object).displayName;
    }

    public StopLabelSelector() {
    }
}
