package com.solroria.util.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Fragment-side hooks; FragmentCallbackDispatcher casts implementers to Context.
 */
public interface FragmentCallbacks {
    boolean onCreateOptionsMenu2(Menu menu);
    boolean onOptionsItemSelected2(MenuItem item);
    void onRestoreState(Bundle bundle);
    void applyConfiguration(Configuration newConfig);
    void onStart2();
    void onPause2();
    void onDestroy2();
}
