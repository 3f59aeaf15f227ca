/*
 * Maps a StopConfig to an al holding its name and the config itself. The class keeps no state, so
 * one instance serves every stop; an argument of any other type fails the cast.
 */
package com.solroria.synth.engine;

import com.solroria.instrument.config.StopConfig;

import scala.ag;
import scala.al;
import scala.runtime.AbstractFunction1;

/**
 * Yields a stop config's name with the config, for lookup by name.
 */
public final class StopByName extends AbstractFunction1 implements ag {
    public StopByName() {
    }

    @Override
    public final Object apply(Object obj) {
        return new al(((StopConfig) obj).name, (StopConfig) obj);
    }
}
