package com.solroria.extract;

import android.view.View;
import android.widget.ProgressBar;

import com.app.util.Log2;

import scala.ag;
import scala.e.o;

/**
 * An helper class that updates the visibility and progress of the progress
 * bar view in the user interface.
 */
public final class ProgressBarUpdater extends scala.e.d implements ag {

    private final ProgressBar progressBar;
    private final int progress;

    /**
     * Creates a new progress bar updater.
     * 
     * @param progressBar the progress bar view
     * @param progress the new progress value; negative hides the bar
     */
    public ProgressBarUpdater(ProgressBar progressBar, int progress) {
        this.progressBar = progressBar;
        this.progress = progress;
    }

    @Override
    public final Object b() {
        a();
        return o.a;
    }

    @Override
    public final void a() {
        try {
            // INVISIBLE rather than GONE keeps the bar's space in the layout. Any negative value
            // hides the bar.
            int newVisibility = progress < 0 ? View.INVISIBLE : View.VISIBLE;
            // Visibility is only set when it differs from the current value.
            if (progressBar.getVisibility() != newVisibility) {
                progressBar.setVisibility(newVisibility);
            }
            // A hidden bar keeps its last progress value.
            if (progress >= 0) {
                progressBar.setProgress(progress);
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException from the view is only logged at debug level, and the rest
            // of the update is skipped.
            Log2.debug(e);
        }
    }

}
