/*
 * Turns each manual element under root into an Instrument, giving each one the next number from a
 * counter that belongs to a single loadManuals call. ManualMapper carries the definition and that
 * shared counter. Its a method raises the counter before building each Instrument, so the numbers
 * follow the order in which the elements are mapped. The static block creates the only instance,
 * which the private constructor stores in instance.
 */
package com.solroria.instrument.config;

import scala.ag;
import scala.collection.c.ac;
import scala.collection.c.ad;
import scala.e.r;

/**
 * Load manuals into local data model from xml configuration.
 */
public final class ManualLoader {

    /** Singleton instance of this class.  */
    public static ManualLoader instance = null;

    static {
        // The constructor stores itself in instance.
        new ManualLoader();
    }


    /**
     * Load the manuals from the xml configuration.
     * 
     * @param config The definition the manuals belong to.
     * @param root The nodes holding the manual elements.
     * @return Collection of all manuals found.
     */
    public static ac loadManuals(final SpecLoader config, final scala.h.f root) {
        // Starts at -1 because ManualMapper increments before use: the first manual gets 0,
        // the second 1. A new counter per call restarts numbering for each definition.
        final r index = r.a(-1);
        // One ManualMapper handles every manual element of this call, so all of them share one
        // counter and no two manuals get the same index.
        return (ac) root.b("manual").b(new ManualMapper(config, index), ad.a.a());
    }


    /**
     * Map each manual node to a data model, numbering them in order starting at 0.
     */
    private static final class ManualMapper extends scala.e.f implements ag {

        private final SpecLoader definition;
        private final r counter;


        public ManualMapper(final SpecLoader definition, final r counter) {
            this.definition = definition;
            this.counter = counter;
        }

        /**
         * Map a manual node to an Instrument. The index gets internally increased.
         */
        @Override
        public final Object a(final Object node) {
            scala.h.o manual = (scala.h.o) node;
            // Increment first, so the manual built next sees its own index.
            counter.a = counter.a + 1;
            return new Instrument(definition, manual, counter.a);
        }
    }


    /**
     * The constructor is private, so the static initializer is the only place that creates an
     * instance.
     */
    private ManualLoader() {
        instance = this;
    }
}
