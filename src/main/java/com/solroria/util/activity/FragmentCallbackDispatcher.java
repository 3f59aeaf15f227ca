package com.solroria.util.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Runs the callbacks and stores any error in an error report.
 */
public abstract class FragmentCallbackDispatcher {

    /**
     * Nothing thrown escapes these methods; every throwable is saved for a later send and the menu
     * counts as not created.
     */
    public static boolean dispatchCreateOptionsMenu(FragmentCallbacks callbacks, Menu menu) {
        boolean mainMenuDone;
        try {
            ErrorReporter.sendErrorReport((Context) callbacks);
            mainMenuDone = callbacks.doCreateOptionsMenu(menu);
        } catch (Throwable e) {
            ErrorReporter.saveErrorReport(e);
            mainMenuDone = false;
        }
        return mainMenuDone;
    }

    /**
     * Here the callback runs before the send, as in resume and create, so a throwing callback
     * skips sending and its report waits for a later dispatch.
     */
    public static void dispatchConfigurationChanged(FragmentCallbacks callbacks, Configuration configuration) {
        try {
            callbacks.applyConfiguration(configuration);
            ErrorReporter.sendErrorReport((Context) callbacks);
        } catch (Throwable e) {
            ErrorReporter.saveErrorReport(e);
        }
    }

    public static boolean dispatchOptionsItemSelected(FragmentCallbacks callbacks, MenuItem item) {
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

    /**
     * Here the send runs first, as in the menu methods and destroy, so if sending throws, doPause
     * is skipped and that error is saved.
     */
    public static void dispatchPause(FragmentCallbacks callbacks) {
        try {
            ErrorReporter.sendErrorReport((Context) callbacks);
            callbacks.doPause();
        } catch (Throwable e) {
            ErrorReporter.saveErrorReport(e);
        }
    }

    public static void dispatchResume(FragmentCallbacks callbacks) {
        try {
            callbacks.doResume();
            ErrorReporter.sendErrorReport((Context) callbacks);
        } catch (Throwable e) {
            ErrorReporter.saveErrorReport(e);
        }
    }

    public static void dispatchDestroy(FragmentCallbacks callbacks) {
        try {
            ErrorReporter.sendErrorReport((Context) callbacks);
            callbacks.doDestroy();
        } catch (Throwable e) {
            ErrorReporter.saveErrorReport(e);
        }
    }

    public static void dispatchCreate(FragmentCallbacks callbacks, Bundle bundle) {
        try {
            callbacks.doCreate(bundle);
            ErrorReporter.sendErrorReport((Context) callbacks);
        } catch (Throwable t) {
            ErrorReporter.saveErrorReport(t);
        }
    }

}
