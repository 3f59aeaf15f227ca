package com.solroria.extract;

import scala.ag;
import scala.e.j;
import scala.e.o;
import scala.e.p;

/**
 * Handles the try-anyway button click event.
 */
public final class RetryExtraction extends j implements ag {

    private final LowSpaceDialog dialog;

    public RetryExtraction(LowSpaceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object a(Object v1, Object v2) {
        p.e(v2);
        // Ignores the space shortage from now on and runs the stored callback on a worker that
        // onDestroy can interrupt, like the one onStart records.
        ((ExtractionActivity) dialog.controller).tryAnyway = true;
        dialog.controller.setWorkerThread(dialog.controller.startThread(dialog.callback));
        return o.a;
    }

}
