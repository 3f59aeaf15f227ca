package com.solroria.util.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;

import com.solroria.res.R;
import com.solroria.util.activity.AppInfo;

/**
 * Asks the user to buy the app; declining exits the app.
 */
public final class LicenseDialogFragment extends ALSDialogFragment {
  /**
   * The resource id R.id.Deny serves as the request code, dialog id and tag suffix.
   */
  public static final int DENY_REQUEST_CODE = R.id.Deny;

  public LicenseDialogFragment() {
    putArguments(
        "DialogClass", ALSDialogMessage.class,
        "TitleText", AppInfo.context.getString(R.string.LicenseVerification_Title, AppInfo.getAppName()),
        "Message", AppInfo.context.getString(R.string.LicenseVerification_Message, AppInfo.getAppName())
    );
    // With a null target, results go to the activity, but the button handlers below do not consult
    // any listener.
    setTargetFragment(null, DENY_REQUEST_CODE);
    setPositiveButtonText(AppInfo.context.getString(R.string.BuyApp, AppInfo.getAppName()));
    setNegativeButtonToCancel();
    // Not cancelable: back and outside touches do not close it, so the user must press a button.
    setCancelable(false);
  }

  public static void show(FragmentManager fm) {
    new LicenseDialogFragment().showInManager(fm);
  }

  /**
   * On success the store opens and this dialog stays shown; it is dismissed only in the last
   * fallback.
   */
  @Override protected final void onPositiveClicked() {
    final Context context = getActivity();
    // show the market app
    try {
      // A missing handler throws ActivityNotFoundException, which moves on to the web store page.
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    } catch (ActivityNotFoundException ignored) {
      // try the alternative method
      try {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
      } catch (ActivityNotFoundException ignored2) {
        // neither a market app nor a browser: show a message that exits the app
        String proName = AppInfo.getAppName().replaceAll("Free", "Pro").replaceAll("Lib", "Pro");
        // proName has every "Free" and "Lib" replaced with "Pro", e.g. "App Free" becomes "App
        // Pro".
        String message = context.getString(R.string.GoPro_Message, proName);
        ExitMessageDialogFragment dialog = new ExitMessageDialogFragment();
        dialog.putArguments(
            "TitleText", context.getString(R.string.LicenseVerification_Title, AppInfo.getAppName()),
            "Message", message);
        // No "DialogID" is set on this fragment, so it falls back to the target request code, 0
        // when unset, giving the tag "Dialog 0".
        dialog.showInManager(getFragmentManager());
        dismiss();
      }
    }
  }

  /**
   * Shown when neither a browser nor a market app can handle the {@link Intent#ACTION_VIEW}
   * intent; confirming exits the app.
   */
  public final static class ExitMessageDialogFragment extends ALSDialogFragment {
    public ExitMessageDialogFragment() {
      putArgument("DialogClass", ALSDialogMessage.class);
      setPositiveButtonToOk();
      setCancelable(false);
    }

    @Override protected final void onPositiveClicked() {
      // Ends the process with status 1 without finishing any activity.
      System.exit(1);
    }
  }

  @Override protected final void onNegativeClicked() {
    // Declining ends the process at once, like confirming the exit message.
    System.exit(1);
  }
}
