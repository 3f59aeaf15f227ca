/*
 * Main piano screen for the free build. On each resume it asks the application's BillingHelper to
 * refresh the catalog, it shows ads only while the no-ads product is unpurchased, and it names the
 * settings and billing screens for MainActivity.
 */
package com.solroria.grandpiano;

import com.solroria.billing.BillingHelper;
import com.solroria.billing.BillingProvider;
import com.solroria.opus1.MainActivity;
import com.app.util.Log2;

import scala.collection.d.be;

public class PianoActivityFree extends MainActivity {

    @Override
    public void onResume() {
        super.onResume();
        // The cast requires the application class to implement BillingProvider; a null helper
        // skips the refresh.
        BillingHelper helper = ((BillingProvider) this.getApplicationContext()).getBillingHelper();
        if (helper != null) {
            // Restore the catalog on every resume.
            helper.restoreCatalog(this);
        }
    }

    @Override
    public final boolean isFeatureAvailable() {
        // Reads the locally stored purchase state, logs the decision and returns it.
        boolean adsAllowed =
                !BillingHelper.isPurchased(this, ProductSkus.instance.noAds);
        Log2.debug(new be().d("Allow Ads ").d(Boolean.valueOf(adsAllowed)).toString());
        return adsAllowed;
    }

    @Override
    public final Class getSettingsActivityClass() {
        return PreferencesFree.class;
    }

    @Override
    public final Class getInAppBillingActivityClass() {
        return PianoBillingActivity.class;
    }

}
