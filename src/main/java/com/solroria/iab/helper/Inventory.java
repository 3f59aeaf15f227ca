/*
 * Both maps start empty and InventoryQuery fills them; a repeated SKU keeps only the entry put
 * last.
 */
package com.solroria.iab.helper;

import java.util.HashMap;
import java.util.Map;

/**
 * Result of an inventory query: product details and owned purchases, by SKU.
 */
public final class Inventory {
	public final Map<String, SkuDetails> skuMap = new HashMap<String, SkuDetails>();
	public final Map<String, Purchase> purchaseMap = new HashMap<String, Purchase>();
}
