/*
 * Maps an ay of NoteChannel through ChannelByCouplerName, building a new collection with one
 * coupler-name entry per channel.
 */
package com.solroria.synth.engine;

import scala.ag;
import scala.collection.ay;
import scala.collection.az;
import scala.runtime.AbstractFunction1;

/**
 * Turns one instrument's channel list into coupler-name entries used by setCouplerEnabled.
 */
public final class ChannelsByCouplerName extends AbstractFunction1 implements ag {
    public ChannelsByCouplerName() {
    }

    @Override
    public final Object apply(Object obj) {
        return (ay) ((ay) obj).b(new ChannelByCouplerName(), az.a.a());
    }
}
