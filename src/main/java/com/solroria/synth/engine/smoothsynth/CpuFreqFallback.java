/*
 * Derives a max CPU frequency from the core count for AudioConfig.initCpuMaxFreq, which hands it
 * to a on the CpuFreqReader result.
 */
package com.solroria.synth.engine.smoothsynth;

import scala.ag;
import scala.e.c;

@SuppressWarnings("WeakerAccess")
public final class CpuFreqFallback extends c implements ag {
    private final AudioConfig audioConfig;

    public CpuFreqFallback(final AudioConfig audioConfig) {
        this.audioConfig = audioConfig;
    }

    @Override
    public final Object b() {
        // A value of 0 on a single-core device makes isSlow true and fails any rule with a
        // positive minFreq.
        return audioConfig.getCpuCores() < 2 ? 0L : 2_000_000L;
    }
}
