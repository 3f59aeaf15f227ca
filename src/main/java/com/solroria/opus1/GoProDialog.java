/*
 * Builds a Go Pro alert dialog whose message the caller may choose by storing an int string
 * resource id in the fragment arguments under ExtraKeys.getMessageKey. With no arguments, or
 * without that key, the dialog shows ProVersionOnly. The positive button opens the pro version
 * through ProUpgrade, and the negative button just closes the dialog.
 */
package com.solroria.opus1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.solroria.opus1.res.ResourceIds;
import com.solroria.util.activity.ProUpgrade;

final public class GoProDialog extends DialogFragment
{

  @Override
  final public Dialog onCreateDialog(Bundle bundle) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());

    if (this.getArguments() == null) {

      builder.setMessage(ResourceIds.StringKeys.ProVersionOnly);

    } else {

      Bundle arguments = this.getArguments();

      String key = ExtraKeys.getMessageKey();

      int messageKey = arguments.getInt(key, ResourceIds.StringKeys.ProVersionOnly);

      builder.setMessage(messageKey);

    }

    builder.setTitle(ResourceIds.StringKeys.GoPro);

    builder.setPositiveButton(ResourceIds.StringKeys.ProVersionInPlayStore, new DialogInterface.OnClickListener() {
      @Override
      public final void onClick(DialogInterface dialog, int which) {

        // The activity is read when the click happens, not when the dialog is built, so the call
        // uses the activity the fragment is attached to at that moment.
        FragmentActivity activity = GoProDialog.this.getActivity();

        ProUpgrade.openProVersion(activity);


      }
    });

    builder.setNegativeButton(android.R.string.cancel, new GoProCancelListener());

    return builder.create();
  }
}
