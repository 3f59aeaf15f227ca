/*
 * Asks the user to buy the app through a non-cancelable message dialog with a buy button and a
 * continue button. showIfAbsent looks for an existing dialog by the tag derived from the request
 * code, so repeated calls show at most one copy. Pressing buy first opens the store app, then
 * falls back to the store's web page. If neither can be handled, it shows a plain message naming
 * the paid edition.
 */
package com.solroria.util.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;

import com.solroria.res.AppResources.DialogIds;
import com.solroria.res.AppResources.LicenseStrings;
import com.solroria.util.activity.AppInfo;

public final class ProUpgradeDialog extends ALSDialogFragment {

    public static final int NAG_REQUEST_CODE = DialogIds.Nag;

    public static void showIfAbsent(final FragmentManager fm) {
        // Any fragment already registered under this request code's tag stops a second copy from
        // being added.
        if (fm.findFragmentByTag(getDialogTag(NAG_REQUEST_CODE)) == null) {
            new ProUpgradeDialog().showInManager(fm);
        }
    }

    public ProUpgradeDialog() {
        putArguments(
                "DialogClass", ALSDialogMessage.class,
                "TitleText", AppInfo.appContext.getString(LicenseStrings.LicenseVerification_Title, AppInfo.getAppName()),
                "Message", AppInfo.appContext.getString(LicenseStrings.LicenseVerification_Message, AppInfo.getAppName())
        );

        // No target fragment is set; only the request code is recorded.
        setTargetFragment(null, NAG_REQUEST_CODE);
        setPositiveButtonText(AppInfo.appContext.getString(LicenseStrings.BuyApp, AppInfo.getAppName()));
        setNegativeButtonTextResource(LicenseStrings.Continue);
        // Back presses and outside taps cannot close it, so the user must pick a button.
        setCancelable(false);
    }

    @Override
    protected final void onPositiveClicked() {
        final Context context = getActivity();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName())));
        }
        catch (final ActivityNotFoundException anfe) {
            // This is reached when no installed app handles the market scheme, so the web address
            // is tried next.
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
            }
            catch (final ActivityNotFoundException anfe2) {
                // No store available: show a message naming the Pro version instead
                final String proName = AppInfo.getAppName().replaceAll("Free", "Pro").replaceAll("Lib", "Pro");
                // The replacements turn an app name such as "NotesFree" or "NotesLib" into
                // "NotesPro" for this message.
                final String message = context.getString(LicenseStrings.GoPro_Message, proName);
                ALSDialogFragment.newInstance(ALSDialogMessage.class)
                        .putArguments(
                                "TitleText", context.getString(LicenseStrings.LicenseVerification_Title, AppInfo.getAppName()),
                                "Message", message)
                        .setPositiveButtonToOk()
                        .showInManager(getFragmentManager());

                // The dialog closes itself here, after the replacement message has been shown.
                dismiss();
            }
        }
    }

}
