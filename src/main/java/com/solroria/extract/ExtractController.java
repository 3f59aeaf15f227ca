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
     * Sets a progress bar's progress; a negative one hides the bar.
     */
    void setProgress(int progressBarId, int progress);

    /**
     * Shows a text in a text view.
     */
    void showText(int textViewId, int textId);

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
     * Ends the extraction screen with RESULT_OK.
     */
    void finishExtraction();

    /**
     * Extracts the bundled archives; true if all were extracted.
     */
    boolean extractAssets();

    /**
     * The activity's own onDestroy.
     */
    void superOnDestroy();

    /**
     * The activity's own onStart.
     */
    void superOnStart();

    /**
     * Show an error dialog.
     */
    void showError(String message, Throwable t);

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
    boolean extractArchiveEntry(Archive archive, FileHeader entry);

    /**
     * Shows that the extracted files are being checked.
     */
    void showCheckingState();
}
