/*
 * Wraps a BillingClient for in-app purchases and mirrors the store catalog into a local database.
 * setup seeds the local catalog from getSkus, builds the client and binds to the billing service
 * in com.android.vending. Its callback records success, tells listeners and, on success, starts
 * restoreCatalog. restoreCatalog and launchPurchaseFlow do nothing until setup has finished
 * successfully, and their results are written through saveSkuDetails and savePurchase before
 * listeners get onUpdated, or they get onError instead. close tears the client down and clears the
 * flags, so later calls return without action until setup runs again.
 */
package com.solroria.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import com.app.util.Log2;
import com.solroria.iab.helper.BillingClient;
import com.solroria.iab.helper.BillingResult;
import com.solroria.iab.helper.Inventory;
import com.solroria.iab.helper.InventoryQuery;
import com.solroria.iab.helper.Purchase;
import com.solroria.iab.helper.SetupConnection;
import com.solroria.iab.helper.SkuDetails;
import com.solroria.iab.catalog.AesObfuscator;
import com.solroria.iab.catalog.CatalogDatabase;
import com.solroria.iab.catalog.CatalogEntry;
import com.solroria.iab.catalog.PurchaseStore;
import com.solroria.iab.catalog.SaltSource;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Subclasses supply the public key, the SKU list and, through SaltSource, the salt; Closeable lets
 * the owner release the service binding with close().
 */
public abstract class BillingHelper implements SaltSource, Closeable {


	/**
	 * Callbacks for setup, refresh and purchase outcomes; onError receives 1 for a failed
	 * inventory query and 2 for a failed purchase, together with the client's result.
	 */
	public interface BillingListener {
		void onError(int errorCode, BillingResult result);

		void onSetupFinished(boolean success);

		void onUpdated();
	}

	/**
	 * Null before setup and after close; every operation checks it before touching the client.
	 */
	protected BillingClient helper;
	/**
	 * setupDone turns true only once the setup callback has run; together with setupSuccessful and
	 * a non-null helper it decides isReady.
	 */
	protected boolean setupDone;
	protected boolean setupSuccessful;
	/**
	 * A plain list that every notification walks; a listener added twice is called twice.
	 */
	protected final List<BillingListener> listeners = new ArrayList();

	public BillingHelper() {
		this.setupDone = false;
		this.setupSuccessful = false;
		
		AesObfuscator.setSaltSource(this);
	}

	/**
	 * Initiate setup and start setup process
	 */
	public final void setup(final Context context) {
		
        // Seeds PurchaseStore with every SKU it does not yet list; SKUs already present keep their
        // stored data.
        for (CatalogEntry cs : getSkus() ) {
        	if (!PurchaseStore.isInCatalog(context, cs.sku)) {
        		PurchaseStore.saveEntry(context, cs);
        	}
        }
		
		// The key from getPublicKey is handed to the client when it is built.
		this.helper = new BillingClient(context, getPublicKey());
		BillingClient hlp = this.helper;
		BillingClient.OnSetupFinishedListener listener = new BillingClient.OnSetupFinishedListener() {
			@Override
			public final void onSetupFinished(BillingResult result) {
				Log2.log("Setup finished. " + result);
				// close() sets helper to null, so a setup result arriving after close is dropped.
				if (BillingHelper.this.helper == null) {
					return;
				}
				// setupSuccessful is set before listeners are told, so isSetupSuccessful already
				// reports the new value inside their callbacks.
				BillingHelper.this.setupSuccessful = result.isSuccess();

				BillingHelper.this.notifyListeners();

				// setupDone must be true before restoreCatalog runs, or its isReady check returns
				// at once; a listener added during notifyListeners above is not notified by
				// addListener, because setupDone is still false then.
				BillingHelper.this.setupDone = true;

				if (result.isSuccess()) {
					BillingHelper.this.restoreCatalog(context);
				}
				
			}
		};
		
		hlp.checkNotDisposed();

		// A client accepts only one setup; a second call throws, and only close() clears
		// setupStarted.
		if (hlp.setupStarted) {
			throw new IllegalStateException("IAB helper is already set up.");
		}

		hlp.logDebug("Starting in-app billing setup.");

		// The listener is handed to SetupConnection, and close() later unbinds this same
		// connection.
		hlp.serviceConnection = new SetupConnection(hlp, listener);
		Intent intent = new Intent(
				"com.android.vending.billing.InAppBillingService.BIND");
		intent.setPackage("com.android.vending");
		List<ResolveInfo> services = hlp.context.getPackageManager()
				.queryIntentServices(intent, 0);
		// When no service answers the intent, setup fails at once on this thread with code 3, so
		// listeners see setupSuccessful false and no catalog restore starts.
		if ((services == null) || (services.isEmpty())) {
			listener.onSetupFinished(new BillingResult(3,
					"Billing service unavailable on device."));
		} else {
			// Flag 1 is Context.BIND_AUTO_CREATE; the setup callback runs later, when the
			// connection reports back.
			hlp.context.bindService(intent, hlp.serviceConnection, 1);
		}

	}

	/**
	 * All three must hold. Example: after a failed setup, helper is non-null and setupDone is true
	 * but setupSuccessful is false, so this returns false.
	 */
	private boolean isReady() {
		return ((this.helper != null) && (this.setupDone) && (this.setupSuccessful));
	}

	public abstract String getPublicKey();

	/**
	 * Get application SKU (or sub sets)
	 * @return SKU set
	 */
	public abstract CatalogEntry[] getSkus();

	/**
	 * Clears both flags first so isReady fails at once, then unbinds and empties the client's
	 * fields and marks it disposed. A second call does nothing because helper is then null, and
	 * unbindService is skipped when the client's context is already null.
	 */
	public void close() {
		Log2.log("Destroying helper.");
		if (this.helper != null) {
			this.setupSuccessful = false;
			this.setupDone = false;
			 BillingClient hlp = this.helper;
		     hlp.logDebug("Disposing.");
		     hlp.setupStarted = false;
		     if (hlp.serviceConnection != null) {
		            hlp.logDebug("Unbinding from service.");
		            if (hlp.context != null) hlp.context.unbindService(hlp.serviceConnection);
		        }
		        hlp.disposed = true;
		        hlp.context = null;
		        hlp.serviceConnection = null;
		        hlp.service = null;
		        hlp.purchaseListener = null;
		        
			this.helper = null;
		}
	}

	public final boolean isSetupSuccessful() {
		return this.setupSuccessful;
	}

	/**
	 * Reports only the setup result; onUpdated and onError are sent straight from the query and
	 * purchase callbacks.
	 */
	protected final void notifyListeners() {
		for (BillingListener billingListener : this.listeners) {
			billingListener.onSetupFinished(isSetupSuccessful());
		}
	}

	/**
	 * When setup has already finished, every registered listener, not just the new one, receives
	 * onSetupFinished again.
	 */
	public final void addListener(BillingListener hl) {
		this.listeners.add(hl);
		if (this.setupDone) {
			notifyListeners();
		}
	}

	public final void removeListener(BillingListener hl) {
		this.listeners.remove(hl);
	}

	/**
	 * Synchronized together with launchPurchaseFlow, so only one of them prepares a client
	 * operation at a time; the query itself runs on a new thread after this returns.
	 */
	public final synchronized void restoreCatalog(final Context context) {
		Log2.log("Restore catalog");
		if (!isReady()) {
			return;
		}
		try {
			BillingClient hlp = this.helper;
			
			// Every SKU from getSkus is requested, so details and purchases come back for the
			// whole catalog.
			List<String> moreSkus = new ArrayList<String>();
			
			for (CatalogEntry cs : getSkus() ) {
				moreSkus.add(cs.sku);
			}
			
			BillingClient.OnInventoryQueryListener listener = new BillingClient.OnInventoryQueryListener() {
				@Override
				public final void onQueryInventoryFinished(
						BillingResult result, Inventory query) {
					// On failure nothing is written, and each listener gets onError with code 1.
					if (result.isFailure()) {
						Log2.error(result.toString());
						for (BillingHelper.BillingListener handler : BillingHelper.this.listeners) {
							handler.onError(1, result);
						}
						return;
					}

					// Details are written before purchases, and both target the same row; the
					// purchase write sets only its own columns, so title, description and price
					// stay in place.
					for (SkuDetails sd : (Collection<SkuDetails>) query.skuMap.values()) {
						saveSkuDetails(context, sd);
					}

					for (Purchase purchase : (Collection<Purchase>) query.purchaseMap.values()) {
						savePurchase(context, purchase);
					}

					// onUpdated fires once, after all rows are written.
					for (BillingHelper.BillingListener bl : BillingHelper.this.listeners) {
						bl.onUpdated();
					}
				}
			};
			
			// Created on the calling thread, which therefore needs a Looper; it goes to
			// InventoryQuery together with the listener.
			Handler handler = new Handler();
			hlp.checkNotDisposed();
			// If these client calls throw IllegalStateException, the catch below only logs it, so
			// the refresh is skipped and listeners hear nothing.
			hlp.flagStartAsync("queryInventory");
			hlp.startAsyncOperation("refresh inventory");

			new Thread(new InventoryQuery(hlp, moreSkus, listener, handler)).start();
		} catch (java.lang.IllegalStateException ex) {
			Log2.debug(ex);
		}
	}

	/**
	 * Opens a new CatalogDatabase for each item and closes it after one update; the update changes
	 * only the row whose sku matches, so a SKU with no stored row is not added here.
	 */
	protected static void saveSkuDetails(final Context context,
			final SkuDetails sd) {
		String sku = sd.sku;
		String itemType = sd.itemType;
		String title = sd.title;
		String description = sd.description;
		String price = sd.price;
		
		CatalogDatabase catalogDatabase = new CatalogDatabase(context);
		
		ContentValues values = new ContentValues();
		values.put("sku", sku);
		values.put("itemType", itemType);
		values.put("title", title);
		values.put("description", description);
		values.put("price", price);
		catalogDatabase.database.update("CatalogEntries", values, "sku = ?", new String[] { sku });
		catalogDatabase.close();
	}

	protected static void savePurchase(final Context context,
			final Purchase pi) {
		String sku = pi.sku;
		String itemType = pi.itemType;
		long purchaseTime = pi.purchaseTime;
		int purchaseState = pi.purchaseState;
		
		CatalogDatabase catalogDatabase = new CatalogDatabase(context);
		
		ContentValues values = new ContentValues();
		values.put("sku", sku);
		values.put("itemType", itemType);
		values.put("purchaseState", AesObfuscator.obfuscate(catalogDatabase.key, String.valueOf(purchaseState)));
		values.put("purchaseTime", Long.valueOf(purchaseTime));
		catalogDatabase.database.update("CatalogEntries", values, "sku = ?", new String[] { sku });
		catalogDatabase.close();
	}

	/**
	 * Returns silently when not ready. Otherwise it asks the service for a buy intent and starts
	 * it; the purchase outcome reaches the listener stored on the client later, not before this
	 * method returns.
	 */
	public final synchronized void launchPurchaseFlow(final Activity activity,
			final String sku) {
		Log2.log("Lauchnching purchase " + sku);

		if (!isReady()) {
			return;
		}

		try {
			BillingClient hlp = this.helper;

			BillingClient.OnPurchaseFinishedListener listener = new BillingClient.OnPurchaseFinishedListener() {

				@Override
				public void onPurchaseFinished(BillingResult result,
						Purchase info) {
					// Failures write nothing and reach listeners as onError with code 2, including
					// the early failures below that pass a null Purchase.
					if (result.isFailure()) {

						Log2.error(result.toString());
						for (BillingHelper.BillingListener handler : BillingHelper.this.listeners) {
							handler.onError(2, result);
						}

						return;
					}

					// The activity serves as the Context for the database write.
					savePurchase(activity, info);

					for (BillingHelper.BillingListener bl : BillingHelper.this.listeners) {
						bl.onUpdated();
					}
				}
			};
			hlp.checkNotDisposed();
			hlp.flagStartAsync("launchPurchaseFlow");
			hlp.startAsyncOperation("launchPurchaseFlow");

			String itemType = "inapp";
			if ((itemType.equals("subs"))
					&& (!hlp.subscriptionsSupported)) {

				BillingResult r = new BillingResult(
						-1009,
						"Subscriptions are not available.");

				hlp.flagEndAsync();
				listener.onPurchaseFinished(r, (Purchase) null);
				return;
			}

			try {
				hlp.logDebug("Constructing buy intent for " + sku
						+ ", item type: " + itemType);
				// The response code in the returned bundle is checked first; any nonzero code
				// fails the purchase with that same code.
				Bundle buyIntentBundle = hlp.service.a(3,
						hlp.context.getPackageName(), sku, itemType, "");
				int response = hlp.getResponseCodeFromBundle(buyIntentBundle);
				if (response != 0) {

					hlp.logError("Unable to buy item, Error response: "

					+ BillingClient.getResponseDesc(response));
					// Each early failure calls flagEndAsync to close the operation opened by
					// flagStartAsync above, then reports to the listener.
					hlp.flagEndAsync();
					BillingResult r = new BillingResult(response,
							"Unable to buy item");
					listener.onPurchaseFinished(r, (Purchase) null);
					return;
				}

				PendingIntent pendingIntent = (PendingIntent) buyIntentBundle
						.getParcelable("BUY_INTENT");
				hlp.logDebug("Launching buy intent for " + sku
						+ ". Request code: 0");
				// Request code 0 is stored here and also passed to startIntentSenderForResult; the
				// listener and item type stay on the client until the activity result is handled.
				hlp.requestCode = 0;
				hlp.purchaseListener = listener;
				hlp.purchaseItemType = itemType;

				// The fill-in intent is empty and all three flag arguments are 0.
				activity.startIntentSenderForResult(pendingIntent
						.getIntentSender(), 0, new Intent(), Integer.valueOf(0)
						.intValue(), Integer.valueOf(0).intValue(),
						Integer.valueOf(0).intValue());
			} catch (IntentSender.SendIntentException e) {
				hlp.logError("SendIntentException while launching purchase flow for sku "
						+ sku);
				e.printStackTrace();
				hlp.flagEndAsync();

				BillingResult r = new BillingResult(
						-1004,
						"Failed to send intent.");
				listener.onPurchaseFinished(r, (Purchase) null);
			} catch (RemoteException e) {
				hlp.logError("RemoteException while launching purchase flow for sku "
						+ sku);
				e.printStackTrace();
				hlp.flagEndAsync();

				BillingResult r = new BillingResult(
						-1001,
						"Remote exception while starting purchase flow");
				listener.onPurchaseFinished(r, (Purchase) null);
			}
		} catch (java.lang.IllegalStateException ex) {
			// An IllegalStateException from the client is only logged; no purchase starts and no
			// listener is told.
			Log2.debug(ex);
		}
	}

	/**
	 * Returns the client's answer on whether it handled the result; returns false when there is no
	 * client or the client throws IllegalStateException.
	 */
	public final boolean handleActivityResult(int requestCode, int resultCode,
			Intent data) {
		Log2.log("onActivityResult(" + requestCode + "," + resultCode + "," + data);

		boolean bInHandled = false;
		if (this.helper != null) {
			try {
				return this.helper.handleActivityResult(requestCode, resultCode,
						data);
			} catch (java.lang.IllegalStateException ex) {
				Log2.debug(ex);
			}
		}
		return bInHandled;
	}
    
	/**
	 * Check is item purchased
	 * @param context Application context
	 * @param productId Product SKU.
	 * @return {@code True} if product already purchased, otherwise {@code false}.
	 */
	public static boolean isPurchased(final Context context,
			final String productId) {
		// Reads PurchaseStore directly, without checking isReady, so it can be called before setup
		// finishes or after close.
		return PurchaseStore.isPurchased(context, productId);
	}

}
