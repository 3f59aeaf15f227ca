package com.solroria.synth.engine;

import com.solroria.instrument.config.StopConfig;

import scala.ag;
import scala.runtime.AbstractFunction1;

/**
 * Split predicate for an instrument's stops: the stop's alwaysOn flag.
 */
public final class OutputValueMapper extends AbstractFunction1 implements ag {
    public OutputValueMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((StopConfig) obj).alwaysOn;
    }
}
