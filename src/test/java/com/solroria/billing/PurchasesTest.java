/*
 * Checks the free edition's billing screen and licensing. It covers the product list when no store
 * is bound, a purchase attempt against the test billing service bound by AndroidHost, a purchase
 * saved directly with savePurchase, and the ad panel emptied once no_ads is saved. The list helper
 * waits through settle until an adapter has the expected row count, so each check runs on filled
 * lists. Each test starts with a fresh application and no saved purchases, as the first assert of
 * recordedUsbMidiIsPurchasedAndLicensed requires.
 */
package com.solroria.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.solroria.AndroidHost;
import com.solroria.grandpiano.PianoActivityFree;
import com.solroria.grandpiano.PianoAppFree;
import com.solroria.grandpiano.PianoBillingActivity;
import com.solroria.iab.helper.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchasesTest {
    /**
     * The product id of the USB MIDI feature, used both when saving a purchase and when checking
     * one.
     */
    private static final String USB_MIDI = "grandpiano.usb_midi";
    private final PianoAppFree app = (PianoAppFree) RuntimeEnvironment.getApplication();

    private static ListAdapter list(PianoBillingActivity activity, int id, int count) throws InterruptedException {
        final ListView view = (ListView) activity.findViewById(id);
        // The adapter must already be set. settle reads its count on every pass and fails after
        // about five seconds if it never reaches count.
        AndroidHost.settle(() -> view.getAdapter().getCount() == count);
        return view.getAdapter();
    }

    private static String text(View row, int id) {
        // The cast throws if the row's view with that id is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheFiveProducts() throws Exception {
        PianoBillingActivity activity = Robolectric.buildActivity(PianoBillingActivity.class).setup().get();
        ListAdapter forSale = list(activity, IabResources.IdResources.billing, 5);
        // getView with a null parent builds a row on its own, only to read its texts. Rows 0 and 4
        // are the first and last of the five products.
        assertEquals("USB MIDI", text(forSale.getView(0, null, null), IabResources.IdResources.billing_feature_title));
        assertEquals("Support 50", text(forSale.getView(4, null, null), IabResources.IdResources.billing_feature_title));
        // Waits until the purchases list is empty.
        list(activity, IabResources.IdResources.purchases, 0);
        // no store service here: setup ended unavailable
        assertEquals(app.getString(IabResources.StringResources.billing_not_supported_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyingAnswersUnpaidAndRecordsNothing() throws Exception {
        // binds the stand-in where Android binds the store's billing service, then sets up again
        BillingHelper helper = AndroidHost.bindStore();
        // bindStore has already waited for onUpdated, so setup has finished by this point.
        assertTrue(helper.isSetupSuccessful());

        PianoBillingActivity activity = Robolectric.buildActivity(PianoBillingActivity.class).setup().get();
        ListAdapter forSale = list(activity, IabResources.IdResources.billing, 5);
        // Row 0 is USB MIDI. The test service answers the purchase as unpaid, and the screen shows
        // the general error toast.
        forSale.getView(0, null, null).findViewById(IabResources.IdResources.billing_buy_button).performClick();
        assertEquals(app.getString(IabResources.StringResources.billing_general_error), ShadowToast.getTextOfLatestToast());
        // Nothing was saved, so the feature is not purchased and the app is not licensed.
        assertFalse(BillingHelper.isPurchased(app, USB_MIDI));
        assertFalse(app.isLicensed());
    }

    @Test
    public void recordedUsbMidiIsPurchasedAndLicensed() throws Exception {
        assertFalse(app.isLicensed());
        // In the purchase JSON, purchaseState 0 marks a completed purchase.
        BillingHelper.savePurchase(app, new Purchase("inapp", "{\"productId\":\"" + USB_MIDI + "\",\"purchaseState\":0}"));
        assertTrue(BillingHelper.isPurchased(app, USB_MIDI));
        // Saving one product marks no other product as purchased.
        assertFalse(BillingHelper.isPurchased(app, "grandpiano.no_ads"));
        // Saving USB MIDI alone is enough for isLicensed.
        assertTrue(app.isLicensed());
        PianoBillingActivity activity = Robolectric.buildActivity(PianoBillingActivity.class).setup().get();
        // The purchases list now holds the one saved item, and its state reads Purchased.
        ListAdapter purchased = list(activity, IabResources.IdResources.purchases, 1);
        assertEquals("Purchased", text(purchased.getView(0, null, null), IabResources.IdResources.billing_feature_state));
    }

    @Test
    public void adShownInTheFreeEditionUntilNoAdsIsRecorded() throws Exception {
        // startMain also creates SynthService, which is destroyed at the end of the test.
        ActivityController<PianoActivityFree> main = AndroidHost.startMain();
        View ads = main.get().getWindow().getDecorView().findViewWithTag("AdPanel");
        // In the free edition the AdPanel's first child is an AdView, and the panel is on screen.
        assertTrue(((ViewGroup) ads).getChildAt(0) instanceof AdView && ads.isShown());
        BillingHelper.savePurchase(app, new Purchase("inapp", "{\"productId\":\"grandpiano.no_ads\",\"purchaseState\":0}"));
        // Pausing and resuming with no_ads saved leaves the panel with no children.
        main.pause().resume();
        assertEquals(0, ((ViewGroup) ads).getChildCount());
        // Destroys the SynthService that startMain created, as bindSynth asks.
        AndroidHost.synthService.destroy();
    }
}
