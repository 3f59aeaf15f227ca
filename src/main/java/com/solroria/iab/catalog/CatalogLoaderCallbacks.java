/*
 * Links a LoaderManager to a CursorAdapter: it creates a CatalogCursorLoader from the args bundle
 * and feeds loaded cursors into the adapter. The loader, not the adapter, owns and closes the
 * cursors.
 */
package com.solroria.iab.catalog;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;

public class CatalogLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
	private final CursorAdapter adapter;
	private final Context context;

	public CatalogLoaderCallbacks(Context context, CursorAdapter adapter) {
	    this.context = context;
	    this.adapter = adapter;
	}

	@Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CatalogCursorLoader(context, args);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Goes through the overridable swapCursor, so a subclass can change how data reaches the
        // adapter.
        swapCursor(loader, data);
    }

    @Override
    public final void onLoaderReset(Loader<Cursor> loader) {
        // swapCursor does not close the old cursor, which leaves closing it to the loader.
        adapter.swapCursor(null);
    }

    public void swapCursor(Loader<Cursor> loader, Cursor data) {
        adapter.swapCursor(data);
    }
}
