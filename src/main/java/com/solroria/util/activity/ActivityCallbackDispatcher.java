/*
 * Runs an activity's options-menu callbacks with error reporting. Each dispatch first offers any
 * pending error report through ErrorReporter, then calls the host's hook. A throwable from either
 * step is saved as a new report, and the dispatch returns false.
 */
package com.solroria.util.activity;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

public abstract class ActivityCallbackDispatcher {

    public static boolean dispatchCreateOptionsMenu(ActivityCallbacks callbacks, Menu menu) {
        boolean mainMenuDone;
        try {
            // The cast requires every implementer to also be a Context.
            ErrorReporter.sendErrorReport((Context) callbacks);
            mainMenuDone = callbacks.doCreateOptionsMenu(menu);
        } catch (Throwable e) {
            ErrorReporter.saveErrorReport(e);
            mainMenuDone = false;
        }
        return mainMenuDone;
    }

    public static boolean dispatchOptionsItemSelected(ActivityCallbacks callbacks, MenuItem item) {
        boolean handled;
        try {
            ErrorReporter.sendErrorReport((Context) callbacks);
            handled = callbacks.doOptionsItemSelected(item);
        } catch (Throwable e) {
            ErrorReporter.saveErrorReport(e);
            handled = false;
        }
        return handled;
    }
}
