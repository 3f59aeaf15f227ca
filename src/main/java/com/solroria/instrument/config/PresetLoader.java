package com.solroria.instrument.config;

import scala.ag;
import scala.collection.ay;
import scala.collection.c.ad;

/**
 * Factory to create presets for each stop by config node.
 */
public final class PresetLoader {
    private static PresetLoader instance = null;

    static {
        // The private constructor stores itself in instance.
        new PresetLoader();
    }

    /** Private Singleton constructor. */
    private PresetLoader() { instance = this; }


    /**
     * Reads the presets of a stop node.
     * 
     * @param definition The definition the stop belongs to.
     * @param stop The stop node holding the preset elements.
     * @return Collection of data created.
     */
    public static ay loadPresets(final SpecLoader definition, final scala.h.o stop) {
        // Each preset element of the stop node becomes one Preset through PresetMapper.
        return (ay) stop.b("preset").b(new PresetMapper(definition), ad.a.a());
    }


    /**
     * Map from a XML element to a preset instance.
     */
    private static final class PresetMapper extends scala.e.f implements ag {
        final SpecLoader definition;

        private PresetMapper(final SpecLoader definition) {
            this.definition = definition;
        }

        @Override
        public final Object a(final Object element) {
            scala.h.o node = (scala.h.o) element;
            // Preset reads only the node.
            return new Preset(node);
        }
    }
}
