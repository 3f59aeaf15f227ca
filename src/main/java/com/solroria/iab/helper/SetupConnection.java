/*
 * Once the bind completes, onServiceConnected stores the service on the client and reports through
 * the listener once per connection. It reports success, the store's error code, or -1001 for a
 * RemoteException. setupStarted is set only on success, and subscriptionsSupported only after
 * in-app support is confirmed.
 */
package com.solroria.iab.helper;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

/**
 * Connection to the store's billing service: once bound, checks in-app (and subscription)
 * billing support for API 3 and reports the setup result.
 */
public final class SetupConnection implements ServiceConnection {
	private final BillingClient client;
	private final BillingClient.OnSetupFinishedListener listener;

	public SetupConnection(BillingClient client, BillingClient.OnSetupFinishedListener listener) {
		this.client = client;
		this.listener = listener;
	}

	@Override
	public final void onServiceConnected(ComponentName name, IBinder binder) {
		// A client disposed of before the bind completed gets no callback at all.
		if (this.client.disposed) {
			return;
		}
		this.client.logDebug("Billing service connected.");
		this.client.service = IInAppBillingService.Stub.asInterface(binder);
		String packageName = this.client.context.getPackageName();
		try {
			int response = this.client.service.isBillingSupported(3, packageName, "inapp");
			if (response != 0) {
				this.listener.onSetupFinished(new BillingResult(response, "Error checking for billing v3 support."));
				return;
			}
			// A failed subscription check is not a setup error; it only leaves the flag false.
			this.client.subscriptionsSupported = this.client.service.isBillingSupported(3, packageName, "subs") == 0;
		} catch (RemoteException e) {
			this.listener.onSetupFinished(new BillingResult(-1001, "RemoteException while setting up in-app billing."));
			return;
		}
		this.client.setupStarted = true;
		this.listener.onSetupFinished(new BillingResult(0, "Setup successful."));
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		this.client.logDebug("Billing service disconnected.");
		// Only the service reference is cleared. setupStarted stays as it was, and the listener is
		// not called.
		this.client.service = null;
	}
}
