/*
 * Loads catalog rows as a Cursor on a background thread, filtered by the optional "sku" and
 * "purchaseState" bundle args, and caches the last cursor to re-deliver on start. The loader owns
 * the cursors it handles. It closes the previous one after a new one is delivered, closes the
 * results of cancelled loads, and on reset closes both the cursor and its CatalogDatabase. A
 * ForceLoadContentObserver registered on each cursor flags content changes, so the next start or
 * active period reloads.
 */
package com.solroria.iab.catalog;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.AsyncTaskLoader;

@SuppressWarnings("deprecation")
public final class CatalogCursorLoader extends AsyncTaskLoader<Cursor> {
    private final ForceLoadContentObserver observer;
    /**
     * The last delivered cursor; it is null before the first load and after reset.
     */
    private Cursor cursor;

    private final Bundle args;
    /**
     * Opened lazily on the background thread by the first load, reused across reloads and closed
     * in onReset.
     */
    private CatalogDatabase catalog;

    public CatalogCursorLoader(Context context, Bundle args) {
        super(context);
        this.args = args;
        this.observer = new ForceLoadContentObserver();
    }

    @Override
    protected final void onStartLoading() {
        if (this.cursor != null)  {
            // Hands cached data over at once, without a new query.
            deliverCursor(this.cursor);
        }

        // Consume the pending content-change flag
        boolean changed = takeContentChanged();
        // Reloads if the content changed while stopped, or if no data exists yet.
        if (changed || this.cursor == null) {
            forceLoad();
        }
    }

    @Override
    protected final void onStopLoading() {
        cancelLoad();
    }

    @Override
    public final void onCanceled(final Cursor cursor) {
        // A cancelled result is never delivered, so nothing else would close it.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    @Override
    public final void deliverResult(final Cursor cursor) {
        deliverCursor(cursor);
    }

    private void deliverCursor(Cursor cursor) {
        // After reset no one keeps results, so the cursor is closed here to avoid a leak.
        if (isReset()) {
            if (cursor != null) {
                cursor.close();
            }
            return;
        }

        Cursor old = this.cursor;
        this.cursor = cursor;

        // The cursor is stored even when stopped, so the next onStartLoading delivers it.
        if (isStarted()) {
            super.deliverResult(cursor);
        }

        // The old cursor is closed only after the new one is handed over. The same-instance check
        // matters because onStartLoading re-delivers this.cursor itself.
        if (old != null && old != cursor && !old.isClosed()) {
            old.close();
        }
    }

    @Override
    public final Cursor loadInBackground() {
        if (this.catalog == null) {
            this.catalog = new CatalogDatabase(getContext());
        }

        final String sku = this.args == null ? null : this.args.getString("sku");
        // A value that is not a PurchaseState throws ClassCastException; a missing key gives null.
        final PurchaseState state = this.args == null ? null : PurchaseState.class.cast(this.args.getSerializable("purchaseState"));

        final Cursor cursor;
        if (sku == null && state == null) {
            cursor = this.catalog.database.query(CatalogDatabase.CATALOG_TABLE,
                                                 CatalogDatabase.columnNames,
                                                 null, null, null, null, "displayOrder");
        } else if (sku == null && state != null) {
            // The column holds encrypted text, so the ordinal is encrypted the same way to
            // compare. For example, PURCHASED has ordinal 0 and matches rows storing the
            // encryption of "0".
            final String ordinal = AesObfuscator.encryptFor(catalog.context, state.ordinal()+"");
            cursor = this.catalog.database.query(CatalogDatabase.CATALOG_TABLE,
                                                 CatalogDatabase.columnNames,
                                                 "purchaseState = ?", new String [] {ordinal},
                                                 null, null, "displayOrder");
        } else if (sku != null && state == null) {
            cursor = this.catalog.queryBySku(sku);
        } else {
            cursor = this.catalog.queryBySkuAndState(sku, state);
        }

        if (cursor != null) {
            // Forces the query to run here on the background thread instead of on first use by the
            // consumer.
            cursor.getCount();
            cursor.registerContentObserver(this.observer);
        }
        return cursor;
    }

    @Override
    protected final void onReset() {
        super.onReset();
        cancelLoad();

        if (this.cursor != null && !this.cursor.isClosed()) {
            this.cursor.close();
        }
        this.cursor = null;

        if (this.catalog != null) {
            // The next loadInBackground reopens the database, because catalog is set to null.
            this.catalog.close();
        }
        this.catalog = null;
    }
}
