/*
 * Hosts a master header fragment and a detail container in one layout. On a large screen, the
 * fragment from createMasterFragment fills the masterFragment pane. On smaller screens that pane
 * is hidden and the master fragment goes into detailsFragment, so headers and details take turns
 * in one container. isLargeScreen decides this layout, the behaviour of the home button and
 * AbstractPreferenceFragmentHeaders' automatic first selection. After recreation the fragments are
 * not added again; only the hidden pane is re-hidden.
 */
package com.solroria.preference;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.solroria.common.R;
import com.solroria.util.activity.ThemedActivity;

/**
 * 平板模式的Activity基类，主要用于覆写优先级列表作为主窗体。
 */
public abstract class MasterDetailActivity extends ThemedActivity
        implements PreferenceFragmentCompat.OnPreferenceStartFragmentCallback,
        AbstractPreferenceFragment.FragmentHost {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the masterFragment and detailsFragment ids used below; the
        // toolbar is optional.
        setContentView(R.layout.abstract_preference_activity);

        // make sure the toolbar is used as an action bar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar!=null)
            setSupportActionBar(toolbar);

        ActionBar actionbar = getSupportActionBar();
        if (actionbar!=null)
            actionbar.setDisplayHomeAsUpEnabled(true);

        // Fragments are added only on first creation; after recreation the restored fragments are
        // left in place.
        if(savedInstanceState == null) {
            if (isLargeScreen()) {
                //load the master fragment into the masterFragment container
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.replace(R.id.masterFragment, createMasterFragment());
                fragmentTransaction.commit();
            } else {
                //hide the master container
                findViewById(R.id.masterFragment).setVisibility(View.GONE);
                //open the master Fragment in the detailsFragment container
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.replace(R.id.detailsFragment, createMasterFragment());
                fragmentTransaction.commit();
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // onCreate skips the hiding step when there is saved state, so the master pane is hidden
        // again here on small screens.
        if(!isLargeScreen())
            findViewById(R.id.masterFragment).setVisibility(View.GONE);
    }

    protected abstract AbstractPreferenceFragmentHeaders createMasterFragment();

    /**
     * Keeps only the size bits of screenLayout. Large and xlarge pass, because the size constants
     * rise from small to xlarge. Example: SCREENLAYOUT_SIZE_NORMAL (2) is below
     * SCREENLAYOUT_SIZE_LARGE (3), so the result is false.
     */
    public final boolean isLargeScreen() {
        return (getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
        case android.R.id.home:
            // Home always finishes on a large screen. Otherwise it finishes only when
            // popBackStackImmediate() returns false. The event is reported as handled either way.
            if (isLargeScreen() || !getSupportFragmentManager().popBackStackImmediate()) {
                finish();
            }
            handled = true;
            break;
        default:
            // Any other menu item is passed to the base activity.
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
}
