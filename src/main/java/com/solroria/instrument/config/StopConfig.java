/*
 * Holds one stop read from a stop element: its names, its manual's index, four boolean flags and
 * its presets. The public constructor reads each attribute from the node, applies the default for
 * that flag when the value is blank, and loads the presets through PresetLoader. It then hands
 * everything to the private constructor, which only assigns the fields.
 */
package com.solroria.instrument.config;

import com.app.util.StringUtils;

import scala.collection.ay;
import scala.collection.c.an;
import scala.z;

/**
 * Stop Configuration data container to bundle access to data information contained in the xml configuration.
 */
public final class StopConfig {
    /** Display name of the stop. */
    public final String displayName;
    /** Internal name of the stop. */
    public final String name;
    /** Index of the manual the stop belongs to. */
    private final int index;
    /** Always enabled on the instrument. */
    public final boolean alwaysOn;
    /** Whether the stop uses velocity. */
    public final boolean withVelocity;
    /** Enabled on first start. */
    final boolean isDefault;
    /** Needs pro version. */
    public final boolean proOnly;
    /** Presets of the stop. */
    public final ay presets;


    /**
     * Constructor for object initialization which are already loaded. 
     */
    private StopConfig(
            final String displayName,
            final String name,
            final int index,
            final boolean alwaysOn,
            final boolean withVelocity,
            final boolean isDefault,
            final boolean proOnly,
            final ay presets) {
        // All fields are final and set only here; the public constructor always goes through this
        // call.
        this.displayName = displayName;
        this.name = name;
        // index is the index of the manual the stop belongs to, not the stop's position. Unlike
        // most fields, it is private.
        this.index = index;
        this.alwaysOn = alwaysOn;
        this.withVelocity = withVelocity;
        // isDefault is package-private, so only code in this package can see whether the stop is
        // on at first start.
        this.isDefault = isDefault;
        this.proOnly = proOnly;
        // presets is stored exactly as PresetLoader.loadPresets returned it.
        this.presets = presets;
    }


    /**
     * Load the stop from its node. Missing flags default to false, except proOnly which defaults to true.
     * 
     * @param definition The definition the stop belongs to.
     * @param index Index of the manual the stop belongs to.
     * @param node The stop node to load values from.
     */
    public StopConfig(final SpecLoader definition, final int index, final scala.h.o node) {
        // alwaysOn, withVelocity and default fall back to false when blank, but proOnly falls back
        // to true. A stop without a proOnly attribute therefore needs the pro version. The
        // attribute is spelled "default", a Java keyword, and is stored as isDefault. index is the
        // manual's index passed in by StopLoader.
        this(
            node.b("@displayName").x(),
            node.b("@name").x(),
            index,
            StringUtils.isBlank(node.b("@alwaysOn").x()) ? false : new an(z.a(
                node.b("@alwaysOn").x())).b(),
            StringUtils.isBlank(node.b("@withVelocity").x()) ? false
                : new an(z.a(node.b("@withVelocity").x())).b(),
            StringUtils.isBlank(node.b("@default").x()) ? false : new an(z.a(
                node.b("@default").x())).b(),
            StringUtils.isBlank(node.b("@proOnly").x()) ? true : new an(z.a(
                node.b("@proOnly").x())).b(),
            PresetLoader.loadPresets(definition, node));
    }
}
