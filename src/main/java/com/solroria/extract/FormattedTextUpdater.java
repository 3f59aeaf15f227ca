package com.solroria.extract;

import android.content.Context;
import android.widget.TextView;

import com.app.util.Log2;

import java.text.MessageFormat;

import scala.ag;
import scala.e.o;

/**
 * An helper class that updates the text of a text view in the user
 * interface with a formatted string.
 */
public final class FormattedTextUpdater extends scala.e.d implements ag {

    private final ExtractController controller;
    private final int formatResId;
    private final String formatArg;
    private final TextView textView;

    /**
     * Creates a new formatted text updater.
     * 
     * @param controller the activity that executes this command
     * @param textView the text view to update
     * @param formatResId the resource id of the format string
     * @param formatArg the argument used with the format string
     */
    public FormattedTextUpdater(ExtractController controller,
            TextView textView, int formatResId, String formatArg) {
        this.controller = controller;
        this.textView = textView;
        this.formatResId = formatResId;
        this.formatArg = formatArg;
    }

    @Override
    public final Object b() {
        a();
        return o.a;
    }

    @Override
    public final void a() {
        try {
            // The controller must be a Context to resolve the format resource.
            Context c = (Context) controller;
            // Only {0} is filled. Example: format "Extracting {0}" with argument "/sdcard/a.sf2"
            // gives "Extracting /sdcard/a.sf2". An IllegalStateException leaves the old text.
            textView.setText(MessageFormat.format(c.getString(formatResId), formatArg));
        } catch (IllegalStateException e) {
            Log2.debug(e);
        }
    }

}
