/*
 * Maps a Combination to an al of its name and itself; when names repeat, which combination a later
 * lookup finds depends on how the pairs are collected.
 */
package com.solroria.synth.engine;

import com.solroria.instrument.config.Combination;

import scala.ag;
import scala.al;
import scala.runtime.AbstractFunction1;

/**
 * Yields a combination's name with the combination, for lookup by name.
 */
public final class CombinationByName extends AbstractFunction1 implements ag {
    public CombinationByName() {
    }

    @Override
    public final Object apply(Object obj) {
        return new al(((Combination) obj).name, (Combination) obj);
    }
}
