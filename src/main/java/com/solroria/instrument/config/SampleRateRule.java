package com.solroria.instrument.config;

import scala.collection.c.an;
import scala.collection.d.be;
import scala.z;

/**
 * Rule indicating when to use which sample rate.
 */
public final class SampleRateRule {
    /** Minimum number of cpus. */
    public final int minCpus;
    /** Minimum frequency in Hz. */
    public final int minFreq;
    /** Sample rate to be used, encoded as string. */
    public final String sampleRate;


    /**
     * Create a sample rate rule by simple values.
     */
    private SampleRateRule(final int minCpus, final int minFreq, final String sampleRate) {
        this.minCpus = minCpus;
        this.minFreq = minFreq;
        this.sampleRate = sampleRate;
    }


    /**
     * Load the sample rate rule from the xml.
     * 
     * @param node The node to load data from.
     */
    public SampleRateRule(final scala.h.o node) {
        // minCpus and minFreq are parsed as ints. sampleRate is kept as the raw attribute text.
        this(
            new an(z.a(node.b("@minCpus").x())).s(),
            new an(z.a(node.b("@minFreq").x())).s(),
            node.b("@sampleRate").x());
    }


    /**
     * For debugging purposes, display the rule as string.
     */
    @Override
    public String toString() {
        // Example: minCpus 4, minFreq 1500000, sampleRate "44100" gives ">= 4 cpus && >= 1500000
        // Hz => 44100 Hz".
        return new be()
            .d(">= ")
            .d(Integer.valueOf(this.minCpus))
            .d(" cpus && >= ")
            .d(Integer.valueOf(this.minFreq))
            .d(" Hz => ")
            .d(this.sampleRate)
            .d(" Hz")
            .toString();
    }
}
