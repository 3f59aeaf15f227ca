/*
 * Opens the options menu when the menu key is released on LGE devices running Jelly Bean or older;
 * all other keys go to the base activity.
 */
package com.solroria.util.activity;

import android.os.Build;
import android.view.KeyEvent;

import java.util.Locale;

public class LegacyMenuKeyActivity extends android.support.v7.app.AppCompatActivity {

    // LG devices up to Jelly Bean: the menu key opens the options menu on key up
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU
            && Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN
                && Build.MANUFACTURER.toUpperCase(Locale.US).contains("LGE")) {
            // Consuming the key-down keeps the base class from acting on the press, so only
            // onKeyUp handles it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        final boolean legacy = keyCode == KeyEvent.KEYCODE_MENU
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN
                && Build.MANUFACTURER.toUpperCase(Locale.US).contains("LGE");
        if (legacy) {
            openOptionsMenu();
        }
        // Returns true in the legacy case; otherwise the base class decides.
        return legacy || super.onKeyUp(keyCode, event);
    }
}
