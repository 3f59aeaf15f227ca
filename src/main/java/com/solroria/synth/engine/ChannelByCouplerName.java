/*
 * ChannelsByCouplerName applies this to every channel of one instrument; each call builds a new al
 * holding the coupler name and the same channel object.
 */
package com.solroria.synth.engine;

import scala.ag;
import scala.al;
import scala.runtime.AbstractFunction1;

/**
 * Keys a channel by its coupler's name; a channel without a coupler throws NullPointerException.
 */
public final class ChannelByCouplerName extends AbstractFunction1 implements ag {
    public ChannelByCouplerName() {
    }

    @Override
    public final Object apply(Object obj) {
        return new al(((NoteChannel) obj).coupler.name, (NoteChannel) obj);
    }
}
