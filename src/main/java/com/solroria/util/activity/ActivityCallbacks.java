package com.solroria.util.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Activity-side hooks; ActivityCallbackDispatcher casts implementers to Context.
 */
public interface ActivityCallbacks {
    boolean onCreateOptionsMenu3(Menu menu);
    boolean onOptionsItemSelected3(MenuItem item);
    void onRestoreState(Bundle bundle);
    void applyConfiguration(Configuration newConfig);
    void onResume3();
    void onPause3();
    void onDestroy3();
}
