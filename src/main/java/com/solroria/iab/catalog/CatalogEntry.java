/*
 * Holds one catalog row as an immutable value, as built by entryFromCursor and written by
 * PurchaseStore.saveEntry. Equality and hashing use only sku, so two entries for the same product
 * compare equal even when state, price or time differ.
 */
package com.solroria.iab.catalog;

public final class CatalogEntry {
    public final String sku;
    public final String itemType;
    /**
     * Read from and written to the "icon" column.
     */
    public final int iconId;
    public final String title;
    public final String description;
    public final String price;
    /**
     * Null when the stored state was missing or could not be decrypted.
     */
    public final PurchaseState purchaseState;
    public final long purchaseTime;
    public final int displayOrder;

    public CatalogEntry(String sku, String itemType,
            int iconId, String title, String description, String price,
            PurchaseState purchaseState, long purchaseTime, int displayOrder) {
        this.sku = sku;
        this.itemType = itemType;
        this.iconId = iconId;
        this.title = title;
        this.description = description;
        this.price = price;
        this.purchaseState = purchaseState;
        this.purchaseTime = purchaseTime;
        this.displayOrder = displayOrder;
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        // Only sku feeds the hash, matching equals. A null sku hashes to 31 * 1 + 0 = 31.
        result = prime * result + (this.sku == null ? 0 : this.sku.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        // Exact class match; the class is final, so no subclass instance can be equal.
        if (getClass() != obj.getClass()) {
            return false;
        }

        CatalogEntry other = (CatalogEntry) obj;
        // Two entries with null sku are equal.
        if (this.sku == null) {
            if (other.sku != null) {
                return false;
            }

        } else if (!this.sku.equals(other.sku)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // displayOrder is left out of the text.
        return "CatalogEntry [sku=" + sku
                + ", itemType=" + itemType
                + ", iconId=" + iconId
                + ", title=" + title
                + ", description=" + description
                + ", price=" + price
                + ", purchaseTime=" + purchaseTime
                + ", purchaseState=" + purchaseState + "]";
    }
}
