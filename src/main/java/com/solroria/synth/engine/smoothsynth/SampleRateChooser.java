/*
 * Picks the output rate for AudioConfig.getOutputSampleRate from supportedRates, tested with
 * HasValidBufferRate, combined through a with NativeOutputRate; b simply returns c.
 */
package com.solroria.synth.engine.smoothsynth;

import scala.ag;
import scala.collection.at;
import scala.e.b;
import scala.e.p;

@SuppressWarnings("WeakerAccess")
public final class SampleRateChooser extends b implements ag {
    final AudioConfig audioConfig;

    @Override
    public final int c() {
        // AudioConfig builds a new chooser on each rate lookup, so this probing can repeat.
        return p.e(at.c(audioConfig.supportedRates, new HasValidBufferRate(this))
                .a(new NativeOutputRate(this)));
    }

    public SampleRateChooser(final AudioConfig audioConfig) {
        this.audioConfig = audioConfig;
    }

    @Override
    public final Object b() { return c(); }
}
