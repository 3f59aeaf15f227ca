/*
 * Lets activities reach the application's shared BillingHelper by casting the application context.
 */
package com.solroria.billing;

public interface BillingProvider {

	public abstract BillingHelper getBillingHelper();

}
