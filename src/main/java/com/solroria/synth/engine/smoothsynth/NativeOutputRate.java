/*
 * Yields the device's native output sample rate for the config's stream type. SampleRateChooser
 * hands it to a on its search result.
 */
package com.solroria.synth.engine.smoothsynth;

import android.media.AudioTrack;

import scala.ag;
import scala.e.b;

@SuppressWarnings("WeakerAccess")
public final class NativeOutputRate extends b implements ag {
    private final SampleRateChooser chooser;

    public NativeOutputRate(final SampleRateChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public final Object b() {
        return c();
    }

    @Override
    public final int c() {
        // Queries AudioTrack on every call; no value is cached.
        return AudioTrack.getNativeOutputSampleRate(chooser.audioConfig.streamType);
    }
}
