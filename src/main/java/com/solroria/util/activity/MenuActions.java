/*
 * Handles option-menu selections by matching the item id against the fixed ids held by
 * ProUpgrade.instance. The shared items are handled here, while settings, in-app billing and
 * unknown items go to the OptionsMenuHost. The host must also be a Context, an Activity and a
 * FragmentActivity, since the branches cast to each; a host that is not fails with
 * ClassCastException when that branch runs. Failures to open the market app become OK dialogs
 * instead of propagating.
 */
package com.solroria.util.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.solroria.mail.FeedbackMailer;
import com.solroria.opus1.res.ResourceIds;
import com.app.util.Log2;
import com.solroria.util.ui.dialog.ALSDialogFragment;
import com.solroria.util.ui.dialog.ALSDialogHTML;
import com.solroria.util.ui.dialog.ALSDialogMessage;

import java.text.MessageFormat;

import scala.collection.d.be;

/**
 * The menu handler delegates some actions to the host,
 * but also contains default handling.
 */
public abstract class MenuActions {
    public static boolean handleMenuItemSelected(OptionsMenuHost activity, MenuItem item) {
        Log2.debug(new be().d("Option ").d(item).toString());
        boolean result;
        int id = item.getItemId();
        // Ids are compared in order and the first match wins; ids 100 to 106 are taken by these
        // branches.
        if (ProUpgrade.instance.menuIdSettings == id) {
            result = activity.openSettings();
        } else if (ProUpgrade.instance.menuIdFeedback == id) {
            String subject = MessageFormat.format(((Context) activity).getText(ResourceIds.StringKeys.Feedback_Title).toString(), 
                    ((Context) activity).getString(ResourceIds.StringKeys.app_name));
            // The mail body reuses the error-report layout: the subject plus the feedback hint as
            // details, an empty issue, and the host's getReportInfo text as extra info.
            if (!FeedbackMailer.sendMail(((Context) activity), 
                    ((Context) activity).getText(ResourceIds.StringKeys.Feedback).toString(), subject,
                    ErrorReporter.buildReportText(subject, ((Context) activity).getText(ResourceIds.StringKeys.Feedback_insert_details), "", activity.getReportInfo()),
                    ((Context) activity).getText(ResourceIds.StringKeys.error_report_email_adress).toString())) {
                ALSDialogFragment.newInstance(ALSDialogMessage.class).
                        putArguments("TitleTextResource", Integer.valueOf(ResourceIds.StringKeys.Feedback),
                                "MessageResource", Integer.valueOf(ResourceIds.StringKeys.NoActionFound))
                        .setPositiveButtonToOk().showInManager(((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager());
            }
            // Feedback counts as handled whether the mail app opened or the fallback dialog was
            // shown.
            result = true;
        } else if (ProUpgrade.instance.menuIdRate == id) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(new be()
                                .d("market://details?id=")
                                .d(((ContextWrapper) activity).getPackageName())
                                .toString()));
                ((Activity) activity).startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ALSDialogFragment.newInstance(ALSDialogMessage.class)
                        .putArguments("MessageResource", Integer.valueOf(ResourceIds.StringKeys.GooglePlay_StartError))
                        .setPositiveButtonToOk()
                        .showInManager(((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager());
            }
            result = true;
        } else if (ProUpgrade.instance.menuIdInAppBilling == id) {
            // In-app billing, like settings, is decided by the host, and its return value becomes
            // the result.
            result = activity.openInAppBilling();
        } else if (ProUpgrade.instance.menuIdGoPro == id) {
            ProUpgrade.openProVersion((android.support.v4.app.FragmentActivity) activity);
            result = true;
        } else if (ProUpgrade.instance.menuIdMoreApps == id) {
            try {
                // The query searches the market by publisher name.
                String query = "pub:\"Example Developer\"";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(new be()
                        .d("market://search?q=")
                        .d(query).toString()));
                ((Activity) activity).startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ALSDialogFragment.newInstance(ALSDialogMessage.class).
                        putArguments("TitleTextResource", Integer.valueOf(ResourceIds.StringKeys.MoreApps),
                                "MessageResource", Integer.valueOf(ResourceIds.StringKeys.GooglePlay_StartError))
                        .setPositiveButtonToOk().showInManager(((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager());

            }
            result = true;
        } else if (ProUpgrade.instance.menuIdAbout == id) {
            // The about dialog is created for target id menuIdAbout and shows the HTML from the
            // raw about resource.
            ALSDialogFragment.newInstanceForTarget(ALSDialogHTML.class, ProUpgrade.instance.menuIdAbout)
                    .putArgument("HtmlResource", Integer.valueOf(ResourceIds.RawKeys.about))
                    .showInManager(((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager());
            result = true;
        } else {
            // Any other id, including ones from the host's own menu, is left to the host, and the
            // host's result is returned.
            result = activity.onOtherMenuItemSelected(item);
        }
        return result;
    }
}
