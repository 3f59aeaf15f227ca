/*
 * Holds the state that the setup connection, the inventory query and the purchase result share:
 * the bound service, the disposed and setup flags, and the pending purchase's listener, request
 * code and item type. flagStartAsync and flagEndAsync form a single slot, and a second start
 * before the end throws IllegalStateException. handleActivityResult and InventoryQuery both end
 * the slot, so every operation that is started must reach one of them. Bundle response codes are
 * normalised to int, and getResponseDesc turns them into text for BillingResult.
 */
package com.solroria.iab.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.util.Base64;

import com.android.vending.billing.IInAppBillingService;
import com.app.util.Log2;

import org.json.JSONException;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Client of the store's in-app billing v3 service. BillingHelper drives it: it binds the service
 * through a SetupConnection, starts inventory queries and purchases, and disposes of it. One
 * asynchronous operation runs at a time. Purchases are accepted only when their data verify
 * against the public key.
 */
public final class BillingClient {

	public interface OnSetupFinishedListener {
		void onSetupFinished(BillingResult result);
	}

	public interface OnInventoryQueryListener {
		void onQueryInventoryFinished(BillingResult result, Inventory inventory);
	}

	public interface OnPurchaseFinishedListener {
		void onPurchaseFinished(BillingResult result, Purchase purchase);
	}

	/**
	 * Indexed by the store's response code; for example, RESPONSES[7] is "Item Already Owned".
	 */
	private static final String[] RESPONSES = { "OK", "User Canceled", "Unknown", "Billing Unavailable",
			"Item unavailable", "Developer Error", "Error", "Item Already Owned", "Item not owned" };

	public Context context;
	public boolean setupStarted;
	public boolean disposed;
	public boolean subscriptionsSupported;
	public ServiceConnection serviceConnection;
	public IInAppBillingService service;
	public OnPurchaseFinishedListener purchaseListener;
	public int requestCode;
	public String purchaseItemType;
	private final String publicKey;
	private boolean asyncInProgress;
	/**
	 * Starts empty and is reset to empty by flagEndAsync. It only feeds log and exception text.
	 */
	private String asyncOperation = "";

	public BillingClient(Context context, String base64PublicKey) {
		// Keeps the application context rather than the caller's, so no activity is held. Setup
		// and query read the package name from it.
		this.context = context.getApplicationContext();
		this.publicKey = base64PublicKey;
	}

	public final void checkNotDisposed() {
		if (this.disposed) {
			throw new IllegalStateException("Billing client was disposed of, so it cannot be used.");
		}
	}

	/** Refuses to start while another operation runs. */
	public final synchronized void flagStartAsync(String operation) {
		// Synchronized, so two threads cannot both see the slot free and start together.
		if (this.asyncInProgress) {
			throw new IllegalStateException("Can't start async operation (" + operation
					+ ") because another async operation (" + this.asyncOperation + ") is in progress.");
		}
		this.asyncInProgress = true;
		this.asyncOperation = operation;
	}

	/** Names the operation flagStartAsync has just started. */
	public final synchronized void startAsyncOperation(String operation) {
		// Changes only the name and not asyncInProgress, so without a prior flagStartAsync the
		// slot stays free.
		this.asyncOperation = operation;
		logDebug("Starting async operation: " + operation);
	}

	public final synchronized void flagEndAsync() {
		logDebug("Ending async operation: " + this.asyncOperation);
		// Clears both values even when nothing was running, and never throws.
		this.asyncOperation = "";
		this.asyncInProgress = false;
	}

	public final void logDebug(String msg) {
		Log2.debug("Billing: " + msg);
	}

	public final void logError(String msg) {
		Log2.error("Billing error: " + msg);
	}

	/** RESPONSE_CODE as Integer or Long; a missing code means OK. */
	public final int getResponseCodeFromBundle(Bundle bundle) {
		// A null bundle is treated like a missing code.
		Object o = bundle == null ? null : bundle.get("RESPONSE_CODE");
		if (o == null) {
			return 0;
		}
		if (o instanceof Integer) {
			return ((Integer) o).intValue();
		}
		if (o instanceof Long) {
			// Narrowed by a plain cast to int.
			return (int) ((Long) o).longValue();
		}
		// Any other type, such as a String, ends in an exception rather than a code.
		throw new RuntimeException("Unexpected type for bundle response code: " + o.getClass().getName());
	}

	public static String getResponseDesc(int code) {
		// For example, 3 gives "3:Billing Unavailable", and negative codes or codes from 9 up give
		// forms like "-1002:Unknown".
		if (code >= 0 && code < RESPONSES.length) {
			return code + ":" + RESPONSES[code];
		}
		return code + ":Unknown";
	}

	/** True only when the data carry a valid SHA1withRSA signature by the public key. */
	final boolean verifyPurchase(String data, String signature) {
		if (data == null || signature == null || this.publicKey == null) {
			return false;
		}
		try {
			// The key is rebuilt from its Base64 X.509 form on every call, so a malformed key
			// makes every verification fail.
			PublicKey key = KeyFactory.getInstance("RSA")
					.generatePublic(new X509EncodedKeySpec(Base64.decode(this.publicKey, Base64.DEFAULT)));
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(key);
			// The signature covers the exact UTF-8 bytes of the purchase JSON, so the text must
			// reach this point unaltered.
			sig.update(data.getBytes("UTF-8"));
			return sig.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (Exception e) {
			// Any failure, such as bad Base64 or an unknown algorithm, is logged and counts as not
			// verified.
			logError("Purchase verification failed: " + e);
			return false;
		}
	}

	/**
	 * Ends the purchase started with requestCode; false for other request codes. A purchase is
	 * reported as success only with a verified signature.
	 */
	public final boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Unrelated results return false so the activity passes them on. A cleared listener also
		// returns false, which happens when this result was already handled.
		if (requestCode != this.requestCode || this.purchaseListener == null) {
			return false;
		}
		checkNotDisposed();
		// The slot is ended and the listener cleared before reporting, so the listener may start a
		// new operation, and a repeated result is ignored.
		flagEndAsync();
		OnPurchaseFinishedListener listener = this.purchaseListener;
		this.purchaseListener = null;
		if (data == null) {
			listener.onPurchaseFinished(new BillingResult(-1002, "Null data in IAB result"), null);
			return true;
		}
		int response = getResponseCodeFromBundle(data.getExtras());
		String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
		String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
		// Success needs both RESULT_OK and response 0. The signature is checked before the JSON is
		// parsed.
		if (resultCode == Activity.RESULT_OK && response == 0) {
			if (!verifyPurchase(purchaseData, signature)) {
				listener.onPurchaseFinished(new BillingResult(-1003, "Signature verification failed"), null);
				return true;
			}
			try {
				// The item type comes from purchaseItemType, not from the returned data.
				listener.onPurchaseFinished(new BillingResult(0, "Success"), new Purchase(this.purchaseItemType, purchaseData));
			} catch (JSONException e) {
				listener.onPurchaseFinished(new BillingResult(-1002, "Failed to parse purchase data."), null);
			}
		} else if (resultCode == Activity.RESULT_OK) {
			// A RESULT_OK with a nonzero store code passes that code on; for example, 7 for an
			// item already owned.
			listener.onPurchaseFinished(new BillingResult(response, "Problem purchasing item."), null);
		} else if (resultCode == Activity.RESULT_CANCELED) {
			listener.onPurchaseFinished(new BillingResult(-1005, "User canceled."), null);
		} else {
			listener.onPurchaseFinished(new BillingResult(-1006, "Unknown purchase response."), null);
		}
		return true;
	}
}
