/*
 * Returns a StopConfig's alwaysOn flag boxed as an Object, so a split over stops puts the
 * always-on stops on one side and the rest on the other.
 */
package com.solroria.synth.engine;

import com.solroria.instrument.config.StopConfig;

import scala.ag;
import scala.runtime.AbstractFunction1;

/**
 * Split predicate for an instrument's stops: the stop's alwaysOn flag.
 */
public final class IsAlwaysOn extends AbstractFunction1 implements ag {
    public IsAlwaysOn() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((StopConfig) obj).alwaysOn;
    }
}
