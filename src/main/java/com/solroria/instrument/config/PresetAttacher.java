package com.solroria.instrument.config;

import scala.ag;

/**
 * Runs a no-op over the presets of every stop.
 */
public final class PresetAttacher extends scala.e.f implements ag {

    @Override
    public final Object a(final Object stop) {
        ((StopConfig) stop).presets.b(new NoOpStopMapper());
        // Calls NoOpStopMapper over the stop's presets and ignores the result.
        return scala.e.o.a;
    }
}
