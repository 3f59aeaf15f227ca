/*
 * Holds one SynthServiceBinder and passes it to setSynth on each ManualRegistrationLayout it is
 * applied to, so one instance can configure several layouts.
 */
package com.solroria.instrument.ui;

import com.solroria.synth.SynthServiceBinder;

import scala.ag;
import scala.e.o;

public final class SynthSetter extends scala.e.f implements ag {
    private final SynthServiceBinder binder;

    @Override
    public final Object a(Object object) {
        ((ManualRegistrationLayout) object).setSynth(this.binder);
        return o.a;
    }

    public SynthSetter(SynthServiceBinder synthServiceBinder) {
        this.binder = synthServiceBinder;
    }
}
