/*
 * Gives one ManualView the synth binder through setSynth. InstrumentPanel.setSynth uses it to pass
 * a new binder, or null on disconnect, to the manual views.
 */
package com.solroria.instrument.ui;

import com.solroria.instrument.ui.manual.ManualView;
import com.solroria.synth.SynthServiceBinder;

import scala.ag;
import scala.e.f;
import scala.e.o;

public final class BinderApplier extends f implements ag {
    @Override
    public final Object a(Object v1) {
        ManualView instr = (ManualView) v1;
        instr.setSynth(binder);
        return o.a;
    }

    public BinderApplier(SynthServiceBinder binder) {
        this.binder = binder;
    }

    private final SynthServiceBinder binder;
}
