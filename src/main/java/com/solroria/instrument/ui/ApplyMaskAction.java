/*
 * Copies one manual's held-key mask onto its on-screen keyboard and its key bar. SynthStateSync
 * builds it with the mask and posts it to the main thread. a() walks keys 0 to 127 and marks a key
 * pressed when its mask entry is nonzero; b() only runs a().
 */
package com.solroria.instrument.ui;

import com.solroria.instrument.ui.manual.ManualView;

import scala.ag;
import scala.e.d;
import scala.e.o;
import scala.e.r;

public final class ApplyMaskAction extends d implements ag {
    @Override
    public final void a() {
        // mirror the state of all 128 keys on the keyboard and its key bar
        for (r i = r.a(0); i.a < 128; i.a++) {
            // pendingMask needs at least 128 entries. A shorter array throws
            // ArrayIndexOutOfBoundsException after the lower keys have already been set.
            instr.keyboard.setKeyPressed(i.a, pendingMask[i.a] != 0L);
            // The bar side gets an ApplyMaskItem that reads the same pendingMask through this
            // action.
            sync.panel.keyBars.g(instr).a(new ApplyMaskItem(this, i));
        }
    }

    @Override
    public final Object b() {
        a();
        return o.a;
    }

    public ApplyMaskAction(SynthStateSync sync, long[] pendingMask, ManualView instr) {
        if (sync == null) {
            throw new NullPointerException();
        }
        this.sync = sync;
        this.pendingMask = pendingMask;
        this.instr = instr;
    }

    private final SynthStateSync sync;
    /**
     * Public so that ApplyMaskItem can read the mask through its action reference.
     */
    public final long[] pendingMask;
    private final ManualView instr;
}
