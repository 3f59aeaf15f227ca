package com.solroria.instrument.config;

/**
 * One preset with its logical data.
 */
public final class Preset {
    /** Name of the preset. */
    public final String name;

    /**
     * Load the preset from its node.
     * 
     * @param node Preset node to load the name from.
     */
    public Preset(final scala.h.o node) {
        // Only the name attribute of the node is read.
        this(node.b("@name").x());
    }

    /**
     * Basic constructor.
     * 
     * @param name Identifier for the preset.
     */
    private Preset(final String name) {
        this.name = name;
    }
}
