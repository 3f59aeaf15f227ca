/*
 * Fields are read with optString, so a missing key gives an empty string and only malformed JSON
 * throws. price stays the store's text, and the caller supplies the item type.
 */
package com.solroria.iab.helper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product's details as the store lists them (one DETAILS_LIST entry).
 */
public final class SkuDetails {
	public final String itemType;
	public final String sku;
	public final String title;
	public final String description;
	public final String price;

	public SkuDetails(String itemType, String json) throws JSONException {
		JSONObject o = new JSONObject(json);
		this.itemType = itemType;
		this.sku = o.optString("productId");
		this.title = o.optString("title");
		this.description = o.optString("description");
		this.price = o.optString("price");
	}
}
