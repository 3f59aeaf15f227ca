package com.solroria.util.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Fragment-side hooks; FragmentCallbackDispatcher casts implementers to Context. Each do method is
 * the body of the lifecycle callback of the same name, run by the dispatcher with error reporting.
 */
public interface FragmentCallbacks {
    boolean doCreateOptionsMenu(Menu menu);
    boolean doOptionsItemSelected(MenuItem item);
    void doCreate(Bundle bundle);
    void applyConfiguration(Configuration newConfig);
    void doPause();
    void doResume();
    void doDestroy();
}
