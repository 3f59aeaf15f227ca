package com.solroria.util.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Activity-side hooks; ActivityCallbackDispatcher casts implementers to Context. Each do method is
 * the body of the lifecycle callback of the same name, run with error reporting.
 */
public interface ActivityCallbacks {
    boolean doCreateOptionsMenu(Menu menu);
    boolean doOptionsItemSelected(MenuItem item);
    void doCreate(Bundle bundle);
    void applyConfiguration(Configuration newConfig);
    void doResume();
    void doPause();
    void doDestroy();
}
