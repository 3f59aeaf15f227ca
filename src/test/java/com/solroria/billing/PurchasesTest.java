package com.solroria.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;
import com.solroria.grandpiano.PianoAppFree;
import com.solroria.grandpiano.PianoBillingActivity;
import com.solroria.iab.helper.BillingResult;
import com.solroria.iab.helper.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PurchasesTest {
    private static final String USB_MIDI = "grandpiano.usb_midi";
    private final PianoAppFree app = (PianoAppFree) RuntimeEnvironment.getApplication();

    /** Lets the helper's and the loaders' threads finish and runs what they post. */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static ListAdapter list(PianoBillingActivity activity, int id, int count) throws InterruptedException {
        final ListView view = (ListView) activity.findViewById(id);
        settle(() -> view.getAdapter().getCount() == count);
        return view.getAdapter();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheFiveProducts() throws Exception {
        PianoBillingActivity activity = Robolectric.buildActivity(PianoBillingActivity.class).setup().get();
        ListAdapter forSale = list(activity, IabResources.IdResources.billing, 5);
        assertEquals("USB MIDI", text(forSale.getView(0, null, null), IabResources.IdResources.billing_feature_title));
        assertEquals("Support 50", text(forSale.getView(4, null, null), IabResources.IdResources.billing_feature_title));
        list(activity, IabResources.IdResources.purchases, 0);
        // no store service here: setup ended unavailable
        assertEquals(app.getString(IabResources.StringResources.billing_not_supported_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyingAnswersUnpaidAndRecordsNothing() throws Exception {
        // binds the stand-in where Android binds the store's billing service, then sets up again
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo store = new ResolveInfo();
        store.serviceInfo = new ServiceInfo();
        store.serviceInfo.packageName = "com.android.vending";
        store.serviceInfo.name = InAppBillingService.class.getName();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, store);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(store.serviceInfo.packageName, store.serviceInfo.name), new InAppBillingService().onBind(bind));
        final boolean[] restored = { false };
        BillingHelper helper = app.getBillingHelper();
        helper.close();
        helper.setup(app);
        helper.addListener(new BillingHelper.BillingListener() {
            public void onError(int errorCode, BillingResult result) { }
            public void onSetupFinished(boolean success) { }
            public void onUpdated() { restored[0] = true; }
        });
        settle(() -> restored[0]);
        assertTrue(helper.isSetupSuccessful());

        PianoBillingActivity activity = Robolectric.buildActivity(PianoBillingActivity.class).setup().get();
        ListAdapter forSale = list(activity, IabResources.IdResources.billing, 5);
        forSale.getView(0, null, null).findViewById(IabResources.IdResources.billing_buy_button).performClick();
        assertEquals(app.getString(IabResources.StringResources.billing_general_error), ShadowToast.getTextOfLatestToast());
        assertFalse(BillingHelper.isPurchased(app, USB_MIDI));
        assertFalse(app.isLicensed());
    }

    @Test
    public void recordedUsbMidiIsPurchasedAndLicensed() throws Exception {
        assertFalse(app.isLicensed());
        BillingHelper.savePurchase(app, new Purchase("inapp", "{\"productId\":\"" + USB_MIDI + "\",\"purchaseState\":0}"));
        assertTrue(BillingHelper.isPurchased(app, USB_MIDI));
        assertFalse(BillingHelper.isPurchased(app, "grandpiano.no_ads"));
        assertTrue(app.isLicensed());
        PianoBillingActivity activity = Robolectric.buildActivity(PianoBillingActivity.class).setup().get();
        ListAdapter purchased = list(activity, IabResources.IdResources.purchases, 1);
        assertEquals("Purchased", text(purchased.getView(0, null, null), IabResources.IdResources.billing_feature_state));
    }
}
