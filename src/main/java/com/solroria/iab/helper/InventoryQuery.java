/*
 * query pages through owned purchases by continuation token, then asks in one call for details of
 * the owned SKUs together with the requested ones. Store error codes and remote or JSON errors all
 * become a BillingResult, so they still reach flagEndAsync. On failure the listener can receive a
 * partly filled inventory.
 */
package com.solroria.iab.helper;

import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Inventory query, run on its own thread: the owned in-app purchases whose signatures verify,
 * then the details of the owned and the given SKUs. Ends the async operation and posts the result
 * to the listener through the handler, unless the client was disposed of meanwhile.
 */
public final class InventoryQuery implements Runnable {
	private final BillingClient client;
	private final List<String> skus;
	private final BillingClient.OnInventoryQueryListener listener;
	private final Handler handler;

	public InventoryQuery(BillingClient client, List<String> skus,
			BillingClient.OnInventoryQueryListener listener, Handler handler) {
		this.client = client;
		this.skus = skus;
		this.listener = listener;
		this.handler = handler;
	}

	@Override
	public final void run() {
		final Inventory inventory = new Inventory();
		BillingResult result;
		try {
			result = query(inventory);
		} catch (RemoteException e) {
			result = new BillingResult(-1001, "Remote exception while refreshing inventory.");
		} catch (JSONException e) {
			result = new BillingResult(-1002, "Error parsing JSON response while refreshing inventory.");
		}
		// The slot is ended on this worker thread before posting, so the listener may start
		// another operation at once.
		this.client.flagEndAsync();
		final BillingResult finalResult = result;
		// When the client was disposed of meanwhile, the listener is never called.
		if (!this.client.disposed) {
			// The handler's thread runs the listener, which receives the same inventory object
			// that was filled here.
			this.handler.post(new Runnable() {
				@Override
				public void run() {
					InventoryQuery.this.listener.onQueryInventoryFinished(finalResult, inventory);
				}
			});
		}
	}

	private BillingResult query(Inventory inventory) throws RemoteException, JSONException {
		String packageName = this.client.context.getPackageName();
		String token = null;
		do {
			// 3 is the billing API version and "inapp" the item type. A null token asks for the
			// first page.
			Bundle owned = this.client.service.getPurchases(3, packageName, "inapp", token);
			int response = this.client.getResponseCodeFromBundle(owned);
			if (response != 0) {
				return new BillingResult(response, "Error refreshing inventory (querying owned items).");
			}
			ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
			ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
			// A null data list counts as no purchases. The signature is taken from the same index
			// of the other list.
			for (int i = 0; data != null && i < data.size(); i++) {
				if (this.client.verifyPurchase(data.get(i), signatures.get(i))) {
					Purchase purchase = new Purchase("inapp", data.get(i));
					// Keyed by SKU, so a later purchase of the same SKU replaces an earlier one.
					inventory.purchaseMap.put(purchase.sku, purchase);
				} else {
					this.client.logError("Purchase signature verification failed, not adding item.");
				}
			}
			// A null or empty token ends the loop; otherwise the next page is fetched with it.
			token = owned.getString("INAPP_CONTINUATION_TOKEN");
		} while (token != null && token.length() > 0);

		// Owned SKUs come first, then the requested ones not yet present; for example, owned [a]
		// and requested [a, b] ask for [a, b].
		ArrayList<String> asked = new ArrayList<String>(inventory.purchaseMap.keySet());
		for (String sku : this.skus) {
			if (!asked.contains(sku)) {
				asked.add(sku);
			}
		}
		Bundle query = new Bundle();
		query.putStringArrayList("ITEM_ID_LIST", asked);
		Bundle details = this.client.service.getSkuDetails(3, packageName, "inapp", query);
		int response = this.client.getResponseCodeFromBundle(details);
		// A zero code with no DETAILS_LIST is reported as -1002.
		if (response != 0 || !details.containsKey("DETAILS_LIST")) {
			return new BillingResult(response != 0 ? response : -1002, "Error refreshing inventory (querying prices of items).");
		}
		for (String json : details.getStringArrayList("DETAILS_LIST")) {
			SkuDetails sku = new SkuDetails("inapp", json);
			inventory.skuMap.put(sku.sku, sku);
		}
		return new BillingResult(0, "Inventory refresh successful.");
	}
}
