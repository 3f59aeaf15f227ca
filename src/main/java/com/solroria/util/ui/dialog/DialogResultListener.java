package com.solroria.util.ui.dialog;

/**
 * Dialog click events.
 */
public interface DialogResultListener {

    /**
     * Called when the positive button is clicked
     *
     * @param dialogFragment the dialog fragment
     */
    void onPositiveClicked(ALSDialogFragment dialogFragment);

    /**
     * Called when the negative button is clicked
     *
     * @param dialogFragment the dialog fragment
     */
    void onNegativeClicked(ALSDialogFragment dialogFragment);

    /**
     * Called when the dialog is cancelled.
     */
    void onCancelled();

    /**
     * Called when the neutral button is clicked
     *
     * @param dialogFragment the dialog fragment
     */
    void onNeutralClicked(ALSDialogFragment dialogFragment);
}
