/*
 * Checks LicenseHelper.checkLicense against license levels forced through
 * NagState.instance.license, on a free activity that is only created. The return value shows
 * whether the check passed, and the last fragment present after idling shows which dialog, if any,
 * followed. The application label is changed mid-test to take the non-free path, and the license
 * is set back to null at the end.
 */
package com.solroria.util.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.app.license.LicenseManager;
import com.solroria.AndroidHost;
import com.solroria.grandpiano.PianoActivityFree;
import com.solroria.util.ui.dialog.LicenseDialogFragment;
import com.solroria.util.ui.dialog.ProUpgradeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LicenseTest {
    private static LicenseManager level(final LicenseManager.LicenseLevel level) {
        return new LicenseManager() {
            public LicenseLevel getLevel() { return level; }
            // Status is fixed at NotLicensed, so only the level changes what checkLicense decides.
            public LicenseStatus getStatus() { return LicenseStatus.NotLicensed; }
        };
    }

    private static boolean shows(FragmentManager fm, Class<?> dialog) {
        AndroidHost.idle();
        List<Fragment> shown = fm.getFragments();
        // An empty fragment list means no dialog was shown; otherwise only the most recently added
        // fragment is compared.
        return !shown.isEmpty() && dialog.isInstance(shown.get(shown.size() - 1));
    }

    @Test
    public void freeWithAdsPassesDenyAndNagShowTheirDialogs() {
        PianoActivityFree activity = Robolectric.buildActivity(PianoActivityFree.class).create().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        NagState.instance.license = level(LicenseManager.LicenseLevel.Deny);
        assertTrue(LicenseHelper.checkLicense(activity, activity));
        // On a label ending in "Free", Deny still passes and shows no licence dialog.
        assertFalse(shows(fm, LicenseDialogFragment.class));
        // an edition whose label does not end in "Free" has no ads and is checked
        activity.getApplicationInfo().nonLocalizedLabel = "Grand Piano";
        assertFalse(LicenseHelper.checkLicense(activity, activity));
        // With the same Deny level but a label without "Free", the check fails and the licence
        // dialog is shown last.
        assertTrue(shows(fm, LicenseDialogFragment.class));
        NagState.instance.license = level(LicenseManager.LicenseLevel.Nag);
        assertTrue(LicenseHelper.checkLicense(activity, activity));
        // Nag passes but shows the pro upgrade dialog instead.
        assertTrue(shows(fm, ProUpgradeDialog.class));
        NagState.instance.license = null;
    }
}
