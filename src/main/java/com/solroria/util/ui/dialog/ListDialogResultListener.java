package com.solroria.util.ui.dialog;

/**
 * Listener for dialogs showing a list.
 */
public interface ListDialogResultListener extends DialogResultListener {

    /**
     * Called when a list item is clicked
     *
     * @param dialogFragment the dialog fragment
     * @param position       the clicked item's position
     * @param isChecked      whether the item is checked now
     */
    void onItemClicked(ALSDialogFragment dialogFragment, int position, boolean isChecked);
}
