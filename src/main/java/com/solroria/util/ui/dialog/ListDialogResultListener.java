package com.solroria.util.ui.dialog;

/**
 * Listener for dialogs showing a list.
 */
public interface ListDialogResultListener extends DialogResultListener {
}
