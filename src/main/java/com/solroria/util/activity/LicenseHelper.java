/*
 * Decides whether the host activity may continue, based on the license level, and shares one
 * LicenseManager through NagState. initLicense signals the start and runs the host's own check.
 * checkLicense fetches the manager when first needed, then shows a blocking license dialog on Deny
 * and a rate-limited upgrade dialog on Nag. releaseLicense drops the shared manager and then
 * signals the end.
 */
package com.solroria.util.activity;

import android.content.Context;

import com.app.license.LicenseManager;
import com.app.util.AppConfig;
import com.app.util.Log2;
import com.solroria.util.ui.dialog.LicenseDialogFragment;
import com.solroria.util.ui.dialog.ProUpgradeDialog;

import scala.collection.d.be;

public abstract class LicenseHelper {
    public static void initLicense(LicenseGate activity) {
        activity.onLicenseStart();
        activity.isLicenseValid((Context) activity);
    }

    public static boolean checkLicense(LicenseGate activity, Context activityContext) {

        boolean result;

        // Ad-supported free builds skip the license lookup entirely and are allowed.
        if (AppConfig.isAdEnabled() && AppConfig.isFreeVersion()) {
            result = true;
        } else {
            if (NagState.instance.license == null) {
                NagState.instance.license = AppConfig.getLicenseManager(activityContext);
            }
            final LicenseManager.LicenseLevel licenseLevel = NagState.instance.license.getLevel();
            Log2.debug(new be().d("License: ").d(AppConfig.getLicenseSummary((Context) activity)).toString());
            if (LicenseManager.LicenseLevel.Deny.equals(licenseLevel)) {
                result = false;
                LicenseDialogFragment.show(((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager());
            } else if (LicenseManager.LicenseLevel.Nag.equals(licenseLevel)) {
                result = true; // show the nag dialog at most every five minutes, but let the user continue
                // 5 * 60 * 1000 = 300000 ms. With the stored default of 0, the first nag shows at
                // once, and the timestamp is saved before the dialog so that checks within the
                // next five minutes stay quiet.
                if (System.currentTimeMillis() > NagState.getNagTimestamp((Context) activity) + 5 * 60 * 1000) {
                    NagState.setNagTimestamp((Context) activity, System.currentTimeMillis());
                    ProUpgradeDialog.showIfAbsent(((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager());
                }
            } else if (LicenseManager.LicenseLevel.Trial.equals(licenseLevel)) {
                result = true;
            } else if (LicenseManager.LicenseLevel.OK.equals(licenseLevel)) {
                result = true;
            } else {
                // Every level other than Deny allows the user to continue; only Nag adds a dialog.
                result = true;
            }
        }
        return result;
    }

    public static void releaseLicense(LicenseGate activity) {
        try {
            if (NagState.instance.license != null) {
                NagState.instance.license = null;
            }
        } catch (Exception e) {
            ErrorReporter.saveErrorReport(e);
        }
        finally {
            // onLicenseEnd runs in finally, so the host is notified even if clearing fails.
            activity.onLicenseEnd();
        }
    }
}
