/*
 * Click handler for the Quit button of ErrorDialog; it finishes the dialog's controller, which
 * therefore must be an Activity.
 */
package com.solroria.extract;

import android.app.Activity;

import scala.ag;
import scala.e.j;
import scala.e.o;
import scala.e.p;

public final class FinishActivityHandler extends j implements ag {

    private final ErrorDialog dialog;

    public FinishActivityHandler(ErrorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object a(Object v1, Object v2) {
        p.e(v2);
        ((Activity) dialog.controller).finish();
        return o.a;
    }

}
