/*
 * The item type comes from the caller, not from the JSON. opt lookups give an empty string or 0
 * for missing keys, so only malformed JSON throws, and a missing purchaseState reads as 0.
 */
package com.solroria.iab.helper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as the store reports it (INAPP_PURCHASE_DATA). purchaseState: 0 purchased,
 * 1 cancelled, 2 refunded, the order of PurchaseState.
 */
public final class Purchase {
	public final String itemType;
	public final String sku;
	public final long purchaseTime;
	public final int purchaseState;

	public Purchase(String itemType, String json) throws JSONException {
		JSONObject o = new JSONObject(json);
		this.itemType = itemType;
		this.sku = o.optString("productId");
		this.purchaseTime = o.optLong("purchaseTime");
		this.purchaseState = o.optInt("purchaseState");
	}
}
