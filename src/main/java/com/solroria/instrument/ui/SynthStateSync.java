/*
 * Reads one manual's held keys from the synth and hands them to the main thread. It asks
 * panel.synth for the keys of the manual's instrument.index and copies the result's long[] and
 * int[] parts into a new al. It then posts an ApplyMaskAction that carries the long[] mask, which
 * sets the keyboard and the key bar.
 */
package com.solroria.instrument.ui;

import scala.al;
import scala.ag;
import scala.e.f;
import scala.e.o;
import scala.t;

import com.solroria.instrument.ui.manual.ManualView;
import com.solroria.util.ui.UiThreads;

/**
 * Needs panel.synth to be non-null, which refreshKeyStates checks. A null mask throws. Only the
 * long[] part reaches ApplyMaskAction.
 */
public final class SynthStateSync extends f implements ag {
    @Override
    public final Object a(Object v1) {
        final ManualView instr = (ManualView) v1;
        al mask = panel.synth.getHeldKeys(instr.instrument.index);
        if (mask == null) {
            throw new t(mask);
        } else {
            al m2 = new al((long[]) mask.a(), (int[]) mask.e());
            final long[] pendingMask = (long[]) m2.a();
            m2.e();
            UiThreads.runOnMainThread(panel, new ApplyMaskAction(this, pendingMask, instr));
            return o.a;
        }
    }

    public SynthStateSync(InstrumentPanel panel) {
        if (panel == null) {
            throw new NullPointerException();
        }
        this.panel = panel;
    }

    final InstrumentPanel panel;
}
