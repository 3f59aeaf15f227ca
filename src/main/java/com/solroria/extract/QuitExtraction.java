/*
 * Click handler for the Quit button of LowSpaceDialog; it finishes the controller activity without
 * running the dialog's callback, which RetryExtraction starts instead.
 */
package com.solroria.extract;

import android.app.Activity;

import scala.ag;
import scala.e.j;
import scala.e.o;
import scala.e.p;

public final class QuitExtraction extends j implements ag {

    private final LowSpaceDialog dialog;

    public QuitExtraction(LowSpaceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object a(Object v1, Object v2) {
        p.e(v2);
        ((Activity) dialog.controller).finish();
        return o.a;
    }

}
