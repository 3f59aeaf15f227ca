/*
 * Every message ends with the described response code, so callers never need to format the code
 * themselves.
 */
package com.solroria.iab.helper;

/**
 * Outcome of a billing operation: a response code (0 is success; the store's codes are positive,
 * the helper's own negative) and a message.
 */
public final class BillingResult {
	public final int response;
	public final String message;

	public BillingResult(int response, String message) {
		this.response = response;
		// A null or blank message becomes the description alone; for example, (6, " ") gives
		// "6:Error", and (-1005, "User canceled.") gives "User canceled. (response:
		// -1005:Unknown)".
		if (message == null || message.trim().length() == 0) {
			this.message = BillingClient.getResponseDesc(response);
		} else {
			this.message = message + " (response: " + BillingClient.getResponseDesc(response) + ")";
		}
	}

	public final boolean isSuccess() {
		return this.response == 0;
	}

	public final boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public final String toString() {
		return "BillingResult: " + this.message;
	}
}
