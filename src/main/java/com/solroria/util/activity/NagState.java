/*
 * Holds process-wide license state. A single instance, created when the class loads, carries the
 * shared LicenseManager, and static helpers keep the time of the last nag in default shared
 * preferences.
 */
package com.solroria.util.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.app.license.LicenseManager;

public final class NagState {
    private NagState(){
        instance = this;
    }

    public static NagState instance = null;
    static { new NagState(); }

    LicenseManager license;

     /** when the user was last shown the nag dialog */
    public static long getNagTimestamp(final Context context){
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 0 when nothing has been stored, so the first check treats the nag as long
        // overdue.
        return prefs.getLong("nagTimestamp", 0);
    }

    /** store when notifier was last activated */
    public static void setNagTimestamp(final Context context, final long timestamp){
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("nagTimestamp", timestamp);
        editor.commit();
    }



}
