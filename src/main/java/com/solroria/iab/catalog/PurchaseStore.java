/*
 * Static helpers that save a catalog entry and report whether a sku exists or is purchased. Each
 * call opens its own CatalogDatabase and closes it before returning. All methods are synchronized
 * on the class, so these calls never overlap within the process.
 */
package com.solroria.iab.catalog;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

public final class PurchaseStore {
    public synchronized static void saveEntry(Context context, CatalogEntry entry) {
        final CatalogDatabase catalog = new CatalogDatabase(context);
        final ContentValues values = new ContentValues();

        values.put("sku", entry.sku);
        values.put("itemType", entry.itemType);
        values.put("icon", entry.iconId);
        values.put("title", entry.title);
        values.put("description", entry.description);
        values.put("price", entry.price);
        // A null state stays SQL NULL; otherwise the ordinal is encrypted, as queryBySkuAndState
        // expects.
        values.put("purchaseState",
        		entry.purchaseState == null ? null : AesObfuscator.encryptFor(catalog.context, entry.purchaseState.ordinal()+""));
        values.put("purchaseTime", entry.purchaseTime);
        values.put("displayOrder", entry.displayOrder);

        // replace inserts the row, replacing any existing row it conflicts with under the table's
        // constraints.
        catalog.database.replace(CatalogDatabase.CATALOG_TABLE, null, values);
        catalog.close();
    }

    public synchronized static boolean isInCatalog(Context context, String sku) {
        // True when at least one row has this sku.
        return countEntries(context, sku) > 0;
    }

    private synchronized static int countEntries(Context context, String sku) {
        final CatalogDatabase catalog = new CatalogDatabase(context);
        final Cursor cursor = catalog.queryBySku(sku);

        int count = 0;
        if (cursor != null) {
            count = cursor.getCount();
            // The cursor is closed before the database it came from.
            cursor.close();
        }
        catalog.close();

        return count;
    }

    public synchronized static boolean isPurchased(Context context, String sku) {
        return countPurchased(context, sku) > 0;
    }

    private synchronized static int countPurchased(Context context, String sku) {
        final CatalogDatabase catalog = new CatalogDatabase(context);
        // Finds only rows whose stored state was encrypted with this device's current key and
        // salt.
        final Cursor cursor = catalog.queryBySkuAndState(sku, PurchaseState.PURCHASED);
        int count = 0;
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        catalog.close();

        return count;
    }
}
