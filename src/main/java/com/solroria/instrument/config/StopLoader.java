package com.solroria.instrument.config;

import scala.ag;
import scala.collection.c.ac;
import scala.collection.c.ad;

/**
 * Stop loader for stops attached to every manual.
 */
public final class StopLoader {
    /** Single Singleton instance of this class. */
    public static StopLoader instance = null;

    static {
        // The constructor stores itself in instance.
        new StopLoader();
    }

    /** Singleton Loader construction with static instance set to itself. */
    private StopLoader() { instance = this; }


    /**
     * Load the stops from the corresponding xml node.
     * 
     * @param config The definition the stops belong to.
     * @param index Index of the manual the stops belong to.
     * @param container The manual node to load the stops from.
     * @return The created stops.
     */
    public static ac loadStops(final SpecLoader config, final int index, final scala.h.o container) {
        // Every stop element in this manual node gets the same manual index.
        return (ac) container.b("stop").b(new StopMapper(config, index), ad.a.a());
    }


    /**
     * Map node element to a logic data object.
     */
    private static final class StopMapper extends scala.e.f implements ag {
        final SpecLoader definition;
        final int index;


        public StopMapper(final SpecLoader definition, final int index) {
            this.definition = definition;
            this.index = index;
        }

        @Override
        public final Object a(final Object element) {
            scala.h.o node = (scala.h.o) element;
            // Each stop element becomes a StopConfig carrying the manual index given to
            // this mapper.
            return new StopConfig(definition, index, node);
        }
    }
}
