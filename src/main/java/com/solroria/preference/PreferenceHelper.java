/*
 * Static helpers over the default SharedPreferences that store values as strings. A string set is
 * stored as one comma-joined string, and ints are stored in decimal text. putStringSet and
 * getStringSet form a pair: {"a","b"} is stored as "a,b" and read back as a HashSet, so order is
 * not kept. A member containing a comma reads back as separate members.
 */
package com.solroria.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.preference.PreferenceManager;

import com.app.util.Log2;
import com.app.util.StringUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Preference读写辅助类
 */
public final class PreferenceHelper {
    public static Set getStringSet(Context context, String key, Set defValue) {
        Set result;
        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            String nameList = sp.getString(key, "");
            // A blank or missing value gives the shared immutable empty set, not defValue.
            // defValue is returned only when reading fails, for example when the key holds a
            // non-string value.
            if (StringUtils.isBlank(nameList)) {
                result = Collections.EMPTY_SET;
            } else {
                final String[] names = nameList.split(",");
                result = new HashSet(Arrays.asList(names));
            }
        } catch (Throwable throwable) {
            Log2.error(throwable);
            result = defValue;
        }
        return result;
    }

    /**
     * Puts commas only between members. An empty set stores "", which getStringSet reads back as
     * empty. apply writes asynchronously.
     */
    public static void putStringSet(Context context, String key, Set values) {
        SharedPreferences.Editor editor=PreferenceManager.getDefaultSharedPreferences(context).edit();
        StringBuilder sb=new StringBuilder("");
        Iterator iterator=values.iterator();
        while(iterator.hasNext()) {
            if(sb.length()>0)
                sb.append(",");
            sb.append(iterator.next());
        }
        editor.putString(key, sb.toString());
        editor.apply();
    }

    /**
     * Example: a stored "42" gives 42. A stored "4.2" fails to parse, so the failure is logged and
     * defValue is returned.
     */
    public static int getIntPreference(Context context, String key, int defValue) {
        try {
            SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(context);
            defValue = Integer.parseInt(sharedpreferences.getString(key, String.valueOf(defValue)));
        } catch (Throwable throwable) {
            Log2.error(throwable);
        }
        return defValue;
    }

    /**
     * defValue is unboxed for getBoolean, so it must not be null.
     */
    public static Boolean getBooleanPreference(Context context, String key, Boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }

}
