package com.solroria.extract;

import scala.ag;
import scala.e.j;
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
        // Ignores the space shortage and passes the stored callback to the controller's
        // startThread.
        return dialog.controller.startThread(dialog.callback);
    }

}
