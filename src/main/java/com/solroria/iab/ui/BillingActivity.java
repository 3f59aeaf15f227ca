/*
 * Two loaders fill two lists. Loader 0 gets no arguments, and loader 1 gets PURCHASED as its
 * purchaseState argument. The activity registers with the helper in onCreate and unregisters in
 * onDestroy. Every onUpdated restarts both loaders so the lists reread the catalog. Each adapter
 * starts with no cursor, and each CatalogLoaderCallbacks receives the adapter it fills.
 */
package com.solroria.iab.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.ResourceCursorAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solroria.billing.BillingHelper;
import com.solroria.billing.BillingProvider;
import com.solroria.billing.IabResources;
import com.solroria.iab.catalog.CatalogDatabase;
import com.solroria.iab.catalog.CatalogEntry;
import com.solroria.iab.catalog.CatalogLoaderCallbacks;
import com.solroria.iab.catalog.PurchaseState;
import com.solroria.iab.helper.BillingResult;

/**
 * Purchases screen: the catalog in display order, each item with a buy button, and the items
 * purchased. Buying goes through the application's BillingHelper; the store's answer comes back
 * through onActivityResult, which this activity hands to the helper.
 */
public class BillingActivity extends AppCompatActivity implements BillingHelper.BillingListener {
	private BillingHelper helper;
	private CatalogAdapter forSale;
	private CatalogAdapter purchased;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(IabResources.LayoutResources.billing_activity);
		// The application must implement BillingProvider or this cast throws. The helper itself
		// may be null, and every use below checks for it.
		this.helper = ((BillingProvider) getApplication()).getBillingHelper();

		this.forSale = new CatalogAdapter(this, IabResources.LayoutResources.billing_entry);
		// bindView fills in price, description and the button only in rows whose layout has a buy
		// button.
		this.purchased = new CatalogAdapter(this, IabResources.LayoutResources.purchases_entry);
		((ListView) findViewById(IabResources.IdResources.billing)).setAdapter(this.forSale);
		((ListView) findViewById(IabResources.IdResources.purchases)).setAdapter(this.purchased);
		// Loads before registering with the helper, so the lists fill even when the helper is
		// null.
		loadCatalog(false);

		if (this.helper != null) {
			this.helper.addListener(this);
		}
	}

	private void loadCatalog(boolean reload) {
		Bundle bought = new Bundle();
		bought.putSerializable("purchaseState", PurchaseState.PURCHASED);
		if (reload) {
			// restartLoader discards the old query so onUpdated shows fresh data; initLoader below
			// reuses an existing loader, for example after rotation.
			getSupportLoaderManager().restartLoader(0, null, new CatalogLoaderCallbacks(this, this.forSale));
			getSupportLoaderManager().restartLoader(1, bought, new CatalogLoaderCallbacks(this, this.purchased));
		} else {
			getSupportLoaderManager().initLoader(0, null, new CatalogLoaderCallbacks(this, this.forSale));
			getSupportLoaderManager().initLoader(1, bought, new CatalogLoaderCallbacks(this, this.purchased));
		}
	}

	@Override
	protected void onDestroy() {
		if (this.helper != null) {
			// Unregistering keeps the helper from calling back into a destroyed screen.
			this.helper.removeListener(this);
		}
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results the helper does not claim go to the superclass, so other request codes still
		// work.
		if (this.helper == null || !this.helper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onSetupFinished(boolean success) {
		if (!success) {
			// Only a failure is shown; a successful setup changes nothing on screen.
			Toast.makeText(this, IabResources.StringResources.billing_not_supported_message, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onUpdated() {
		loadCatalog(true);
	}

	@Override
	public void onError(int errorCode, BillingResult result) {
		// errorCode 1 shows the restoring-transactions message, and any other code shows the
		// general one. The BillingResult itself is not shown.
		Toast.makeText(this, errorCode == 1 ? IabResources.StringResources.billing_restoring_transactions_error
				: IabResources.StringResources.billing_general_error, Toast.LENGTH_LONG).show();
	}

	/** Rows of the catalog: title, price, description, purchase state and, unless bought, a buy button. */
	private final class CatalogAdapter extends ResourceCursorAdapter implements View.OnClickListener {
		CatalogAdapter(Context context, int layout) {
			super(context, layout, null, 0);
		}

		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			CatalogEntry entry = CatalogDatabase.entryFromCursor(context, cursor);
			((TextView) view.findViewById(IabResources.IdResources.billing_feature_title)).setText(entry.title);
			((TextView) view.findViewById(IabResources.IdResources.billing_feature_state))
					.setText(entry.purchaseState == null ? "" : getString(entry.purchaseState.stringResId));
			View buy = view.findViewById(IabResources.IdResources.billing_buy_button);
			// Rows whose layout has no buy button show only title and state.
			if (buy != null) {
				((TextView) view.findViewById(IabResources.IdResources.billing_feature_price)).setText(entry.price);
				((TextView) view.findViewById(IabResources.IdResources.billing_feature_description)).setText(entry.description);
				// The SKU is stored on the button's tag so one listener serves all rows; onClick
				// reads it back.
				buy.setTag(entry.sku);
				buy.setOnClickListener(this);
				// GONE rather than INVISIBLE also frees the button's space for purchased entries.
				buy.setVisibility(entry.purchaseState == PurchaseState.PURCHASED ? View.GONE : View.VISIBLE);
			}
		}

		@Override
		public void onClick(View buy) {
			// Without a helper, a click does nothing.
			if (BillingActivity.this.helper != null) {
				BillingActivity.this.helper.launchPurchaseFlow(BillingActivity.this, (String) buy.getTag());
			}
		}
	}
}
