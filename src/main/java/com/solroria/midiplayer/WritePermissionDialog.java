/*
 * Shows a message dialog asking for write permission. The constructor fixes the dialog class and a
 * cancelling negative button, and the message and title are added just before the base class
 * builds the dialog.
 */
package com.solroria.midiplayer;

import android.app.Dialog;
import android.os.Bundle;

import com.solroria.grandpiano.free.R;
import com.solroria.util.activity.AppInfo;
import com.solroria.util.ui.dialog.ALSDialogFragment;
import com.solroria.util.ui.dialog.ALSDialogMessage;

public final class WritePermissionDialog extends ALSDialogFragment
{
	public WritePermissionDialog()
	{
		putArguments("DialogClass",ALSDialogMessage.class);
		setNegativeButtonToCancel();
	}
	@Override
	public final Dialog onCreateDialog(final Bundle savedInstanceState)
	{
		// The message is formatted with the app name at creation time, so it must be placed in the
		// arguments before super.onCreateDialog reads them.
		putArguments("Message",getString(R.string.ExplainWritePermission,AppInfo.getAppName()), "TitleTextResource",R.string.ExplainWritePermission_Title);
		return super.onCreateDialog(savedInstanceState);
	}
}
