/*
 * Shows a text message below an optional title, taken from the MessageResource and Message
 * arguments, and keeps the shown text across state save and restore.
 */
package com.solroria.util.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solroria.res.R;

/**
 * Use "Message" key arguments to initialise the text message of this dialog.
 */
public class ALSDialogMessage extends ALSDialog {
    View rootView;
    private TextView messageText;

    public ALSDialogMessage(Context context) {
        super(context);
    }

    public ALSDialogMessage(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle baseState = super.onSaveInstanceState();
        // Saves the text as it is shown, so a message changed after creation survives a
        // configuration change.
        baseState.putCharSequence("MESSAGE", messageText.getText());
        return baseState;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // The base restore runs first, so the saved text set next replaces any text set from the
        // arguments.
        super.onRestoreInstanceState(savedInstanceState);
        // this code persists the message throughout configuration changes
        messageText.setText(savedInstanceState.getCharSequence("MESSAGE"));
    }

    private int getMessageResource() {
        return arguments.getInt("MessageResource", 0);
    }

    @Override
    public final boolean showsWindowTitle() {
        // Unlike the base class, the small-mode setting is ignored, and a title is shown whenever
        // one is set.
        return hasTitle();
    }

    @Override
    protected final View createContentView(LayoutInflater layoutInflater, ViewGroup custom_panel) {
        // Attached at once, so onCreate sees a parent and does not add the view again.
        rootView = layoutInflater.inflate(R.layout.als_dialog_fragment_message, custom_panel, true);
        messageText = (TextView) rootView.findViewById(R.id.message);
        if (getMessageResource() != 0) {
            messageText.setText(getMessageResource());
        }
        // Applied after the resource, so a text message wins when both arguments are given.
        CharSequence message = arguments.getCharSequence("Message");
        if (message != null) {
            messageText.setText(message);
        }
        return rootView;
    }
}
