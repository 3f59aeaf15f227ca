package com.solroria.extract;

import android.app.AlertDialog;
import android.content.Context;

import com.solroria.opus1.resources.ResourceIds;
import com.solroria.util.ui.ViewListeners;

import scala.ag;
import scala.e.o;

/**
 * Shows an alert dialog with an error message.
 */
public final class ErrorDialog extends scala.e.d implements ag {
    
    final ExtractController controller;
    private final String message;

    /**
     * Creates a new error dialog.
     * 
     * @param controller the controller performing the extraction
     * @param message the error message that is displayed in the dialog
     */
    public ErrorDialog(ExtractController controller, String message) {
        this.controller = controller;
        this.message = message;
    }

    @Override
    public final void a() {
        // The dialog cannot be dismissed, so Quit is the only way out, and it finishes the
        // activity. The controller must be a Context for the builder.
        new AlertDialog.Builder((Context) controller)
                .setTitle(ResourceIds.StringKeys.Error)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(ResourceIds.StringKeys.Quit,
                    ViewListeners.dialogClickListener(new FinishActivityHandler(this)))
                .show();
    }

    @Override
    public final Object b() {
        a();
        return o.a;
    }

}
