/*
 * Purchase outcomes, each with a string resource id. Rows store the encrypted ordinal, so the
 * declaration order is part of the stored data.
 */
package com.solroria.iab.catalog;

import com.solroria.billing.IabResources;

public enum PurchaseState {
    PURCHASED(IabResources.StringResources.billing_purchase_state_purchased),
    CANCELLED(IabResources.StringResources.billing_purchase_state_canceled),
    REFUNDED(IabResources.StringResources.billing_purchase_state_refunded);

    public final int stringResId;

    private PurchaseState(int stringResId) {
        this.stringResId = stringResId;
    }

    public static PurchaseState fromOrdinal(int ordinal) {
        final PurchaseState[] values = PurchaseState.values();
        // Any unknown ordinal maps to CANCELLED; for example, -1 or 5 both give CANCELLED.
        return (ordinal >= 0 && ordinal < values.length) ? values[ordinal] : CANCELLED;
    }
}
