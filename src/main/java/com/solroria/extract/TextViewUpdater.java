package com.solroria.extract;

import android.widget.TextView;

import com.app.util.Log2;

import scala.ag;
import scala.e.o;

/**
 * An helper class that updates the text of a text view in the user
 * interface.
 */
public final class TextViewUpdater extends scala.e.d implements ag {

    private final TextView textView;
    private final int textResId;

    /**
     * Creates a new text view updater.
     * 
     * @param textView the text view to update
     * @param textResId the resource id of the new text to be displayed
     */
    public TextViewUpdater(TextView textView, int textResId) {
        this.textView = textView;
        this.textResId = textResId;
    }

    @Override
    public final Object b() {
        a();
        return o.a;
    }

    @Override
    public final void a() {
        try {
            // setText(int) resolves the resource id. An unknown id raises
            // Resources.NotFoundException, which is not caught here; only IllegalStateException
            // is.
            textView.setText(textResId);
        } catch (IllegalStateException e) {
            Log2.debug(e);
        }
    }

}
