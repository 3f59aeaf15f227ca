/*
 * Rate predicate for SampleRateChooser: a rate passes when AudioTrack gives a positive min buffer
 * size for it, using the config's channel mask and sample format.
 */
package com.solroria.synth.engine.smoothsynth;

import android.media.AudioTrack;

import scala.ag;
import scala.e.i;
import scala.e.p;

@SuppressWarnings("WeakerAccess")
public final class HasValidBufferRate extends i implements ag {
    private final SampleRateChooser chooser;

    public HasValidBufferRate(final SampleRateChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public final Object a(final Object p1) {
        return b(p.e(p1));
    }

    @Override
    public final boolean b(final int p1) {
        // AudioTrack returns a non-positive error code for parameters it cannot use, so a positive
        // size means the rate can open a track.
        return AudioTrack.getMinBufferSize(p1, chooser.audioConfig.channelMask, chooser.audioConfig.sampleFormat) > 0;
    }
}
