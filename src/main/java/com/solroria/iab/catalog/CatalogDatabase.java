package com.solroria.iab.catalog;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.util.Log2;

public final class CatalogDatabase {
    public final Context context;
    /** The context the purchase state is encrypted for (AesObfuscator.obfuscate). */
    public final Context key;

    static final String CATALOG_TABLE = "CatalogEntries";
    /**
     * entryFromCursor reads columns by index in this order, from 1 for sku to 9 for displayOrder,
     * so reordering breaks it.
     */
    static final String [] columnNames = {"_id", "sku", "itemType", "icon",
                                          "title", "description", "price",
                                          "purchaseState", "purchaseTime",
                                          "displayOrder"};

    private final DatabaseHelper dbHelper;
    public final SQLiteDatabase database;

    public CatalogDatabase(Context context) {
        this.context = context;
        this.key = context;
        this.dbHelper = new DatabaseHelper(context);
        // Opened in the constructor, so creating an instance may run DatabaseHelper.onCreate on
        // first use.
        this.database = this.dbHelper.getWritableDatabase();
    }

    public final void close() {
        this.database.close();
        this.dbHelper.close();
    }

    public final Cursor queryBySku(String sku) {
        return this.database.query(
                CATALOG_TABLE, columnNames,
                "sku = ?", new String[] {sku},
                null, null, "displayOrder");
    }

    public final Cursor queryBySkuAndState(String sku, PurchaseState state) {
        // state must be non-null, or ordinal() throws; matching relies on encryption giving the
        // same text as saveEntry wrote.
        String ordinal = AesObfuscator.encryptFor(context, state.ordinal()+"");
        return this.database.query(
                CATALOG_TABLE, columnNames,
                "sku = ? AND purchaseState = ?", new String[] {sku, ordinal},
                null, null, "displayOrder");
    }

    /**
     * The cursor must already be positioned on a row.
     */
    public static final CatalogEntry entryFromCursor(Context context, Cursor cursor) {
        CatalogEntry entry = null;
        if (cursor != null) {
        	PurchaseState purchaseState = null;
        	// A SQL NULL or undecryptable value yields null here, leaving purchaseState null.
        	String obfuscated = AesObfuscator.decryptFor(context, cursor.getString(7));
        	if (obfuscated != null) {
        		// Decrypted text that is not an integer throws NumberFormatException; an
        		// out-of-range number becomes CANCELLED.
        		purchaseState = PurchaseState.fromOrdinal(Integer.parseInt(obfuscated));
        	}

            entry = new CatalogEntry(
                    cursor.getString(1), cursor.getString(2), cursor.getInt(3),
                    cursor.getString(4), cursor.getString(5), cursor.getString(6),
                    purchaseState, cursor.getLong(8), cursor.getInt(9));
        }
        return entry;
    }

    private final class DatabaseHelper extends SQLiteOpenHelper {
        public DatabaseHelper(Context context) {
            super(context, "catalog.db", null, 1);
        }

        @Override
        public final void onCreate(SQLiteDatabase db) {
            Log2.info("Creating CatalogEntries Table");
            // IF NOT EXISTS keeps creation harmless if the table already exists.
            db.execSQL("CREATE TABLE IF NOT EXISTS " +
                       CATALOG_TABLE +
                       "(_id                  INTEGER PRIMARY KEY AUTOINCREMENT," +
                       "sku TEXT, itemType TEXT, icon TEXT, title TEXT, description TEXT, " +
                        "price TEXT, purchaseState TEXT, purchaseTime TEXT, displayOrder INTEGER" +
                       ")");
        }

        @Override
        public final void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {
            // Do nothing
        }
    }
}
