package com.solroria.synth.state;

/**
 * A single query reporting whether an object is currently active.
 */
public interface Activatable {
    boolean isActive();
}
