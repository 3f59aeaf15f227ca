package com.solroria.extract;

import com.github.junrar.Archive;
import com.github.junrar.rarfile.FileHeader;

import com.solroria.util.ui.UiExecutor;

import scala.f_2;

/**
 * Callbacks an extraction worker uses to update the screen and report results. The dialogs and
 * text updaters cast the controller to Context or Activity, so an implementation must be an
 * Activity. A false result from extractArchiveEntry stops the rest of the extraction.
 */
public interface ExtractController extends UiExecutor {
    /**
     * Sets the progress range.
     */
    void setProgressRange(int max, int progress);

    /**
     * Show progress bar.
     */
    void showProgress(int max, int progress);

    /**
     * Shows a status message.
     */
    void showMessage(int statusTextId, int statusFormattedTextId, String path);

    /**
     * Reports progress.
     */
    void reportProgress(String filePath, int totalPercent);

    /**
     * Shows low space dialog.
     */
    void showLowSpaceDialog(String path, long requiredBytes,
                            f_2 callback);

    /**
     * Cancels any running extraction.
     */
    void stop();

    /**
     * Indicates whether there's an extraction operation running.
     */
    boolean isRunning();

    /**
     * Performs thread cleanup.
     */
    void cleanUp();

    /**
     * Interrupts the extraction thread.
     */
    void interrupt2();

    /**
     * Show an error dialog.
     */
    void showError(String errorTitle, Throwable t);

    /**
     * Sets the worker thread.
     */
    void setWorkerThread(Thread thread);

    /**
     * Gets the worker thread.
     */
    Thread getWorkerThread();

    /**
     * Extracts an archive entry.
     */
    boolean extractArchiveEntry(Archive archive2, FileHeader fileHeader);

    /**
     * Resets the extraction engine state.
     */
    void resetState();
}
