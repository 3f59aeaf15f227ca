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

    // With no arguments, or no int stored under the key, the message falls back to ProVersionOnly.
    if (this.getArguments() == null) {

      int messageId = ResourceIds.StringKeys.ProVersionOnly;
      int messageKey = messageId;

      int useDefaultMsg = messageKey;


      int useMessageKey = useDefaultMsg;
      builder.setMessage(useMessageKey);

    } else {

      Bundle arguments = this.getArguments();



      int messageId = ResourceIds.StringKeys.ProVersionOnly;
      int defaultMessageKey = messageId;



      // The caller passes a string resource id under this key; any int stored there is used as the
      // message.
      String key = ExtraKeys.getMessageKey();

      int messageKey = arguments.getInt(key, defaultMessageKey);

      builder.setMessage(messageKey);

    }

    AlertDialog.Builder setMessageResult = builder;


    setMessageResult.setTitle(ResourceIds.StringKeys.GoPro);


    int positiveLabelId = ResourceIds.StringKeys.ProVersionInPlayStore;
    int positiveButtonLabel = positiveLabelId;

    // The activity is looked up when the button is clicked, not when the dialog is built.
    builder.setPositiveButton(positiveButtonLabel, new DialogInterface.OnClickListener() {
      @Override
      public final void onClick(DialogInterface dialog, int which) {

        FragmentActivity activity = GoProDialog.this.getActivity();

        ProUpgrade.openProVersion(activity);


      }
    });

    int negativeLabelId = android.R.string.cancel;
    int negativeButtonLabel = negativeLabelId;

    // Cancel adds nothing beyond the dialog's own dismissal on a button click.
    builder.setNegativeButton(negativeButtonLabel, new GoProCancelListener());

    AlertDialog dialog = builder.create();
    return (Dialog) dialog;
  }
}
