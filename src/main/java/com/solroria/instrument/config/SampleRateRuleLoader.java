package com.solroria.instrument.config;

import scala.ag;
import scala.collection.c.ac;
import scala.collection.c.ad;

/**
 * Loading repository for sample rate rules.
 */
public final class SampleRateRuleLoader {
    /** Singleton instance. */
    public static SampleRateRuleLoader instance = null;

    static {
        // The constructor stores itself in instance.
        new SampleRateRuleLoader();
    }

    /** Private loader constructor as only to be used as a singleton. */
    private SampleRateRuleLoader() { instance = this; }


    /**
     * Load the sample rate rules from the xml configuration.
     * 
     * @param node The node holding the sampleRateRule elements.
     * @return Collection of sample rate rules found.
     */
    public static ac loadSampleRateRules(final scala.h.o node) {
        // Each sampleRateRule element becomes one SampleRateRule.
        return (ac) node.b("sampleRateRule").b(new SampleRateRuleMapper(), ad.a.a());
    }


    /**
     * Mapper for XML Element to logical runtime rule data structure.
     */
    private static final class SampleRateRuleMapper extends scala.e.f implements ag {

        @Override
        public final Object a(final Object element) {
            scala.h.o node = (scala.h.o) element;
            return new SampleRateRule(node);
        }
    }
}
