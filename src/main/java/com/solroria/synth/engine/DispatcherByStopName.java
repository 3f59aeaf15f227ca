/*
 * Casts the an's b to bk and maps it with a StopNameWithDispatcher built on the whole an, yielding
 * one entry per stop in a new collection.
 */
package com.solroria.synth.engine;

import scala.ag;
import scala.an;
import scala.collection.ay;
import scala.collection.az;
import scala.collection.bk;
import scala.runtime.AbstractFunction1;

/**
 * Reads the full stop list, not only the stops handed to the dispatcher.
 */
public final class DispatcherByStopName extends AbstractFunction1 implements ag {
    public DispatcherByStopName() {
    }

    @Override
    public final Object apply(Object obj) {
        return (ay) ((bk) ((an) obj).b).b(new StopNameWithDispatcher((an) obj), az.a.a());
    }
}
