/*
 * Hosts the preference screen in a support-library activity whose lifecycle callbacks are wrapped
 * so that each superclass call runs inside a try block that reports errors through ErrorReporter.
 * onCreate, onConfigurationChanged and onDestroy call the do and apply methods directly, and the
 * menu callbacks go through ActivityCallbackDispatcher. onPause and onResume only hand the
 * activity to KeepAliveController, and the superclass is reached through pauseActivity and
 * resumeActivity. The Timer field is only stored and returned for KeepAliveTarget callers.
 */
package com.solroria.opus1.preferences;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.app.util.KeepAliveController;
import com.app.util.KeepAliveTarget;
import com.solroria.util.activity.ActivityCallbackDispatcher;
import com.solroria.util.activity.ActivityCallbacks;
import com.solroria.util.activity.ErrorReporter;
import com.solroria.opus1.resources.ResourceIds;

import java.util.Timer;

/**
 * The lifecycle overrides route through the ActivityCallbacks and KeepAliveTarget methods. The
 * do methods and applyConfiguration are the ones that reach the superclass.
 */
public class PreferenceActivity extends android.support.v7.app.AppCompatActivity implements ActivityCallbacks, KeepAliveTarget {

    /**
     * Timer slot for KeepAliveTarget; the constructor sets it to null, and after that it changes
     * only through setTimer.
     */
    private Timer timer;

    public PreferenceActivity() {
        setTimer((Timer) null);
    }

    @Override
    public final void applyConfiguration(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void doCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void setTimer(Timer timer) {
        this.timer = timer;
    }

    @Override
    public final boolean doCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean doOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void doPause() {
        super.onPause();
    }

    @Override
    public final void doResume() {
        super.onResume();
    }

    @Override
    public final void doDestroy() {
        super.onDestroy();
    }

    @Override
    public final Timer getTimer() {
        return timer;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            applyConfiguration(newConfig);
            // The pending report is sent only after the superclass has applied the configuration;
            // a Throwable from either call is saved rather than propagated.
            ErrorReporter.sendErrorReport(this);
        } catch (Throwable e) {
            ErrorReporter.saveErrorReport(e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu creation is handed to the dispatcher together with this activity;
        // doCreateOptionsMenu is the method here that reaches the superclass.
        return ActivityCallbackDispatcher.dispatchCreateOptionsMenu(this, menu);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs through doDestroy, after the pending error report is sent.
        try {
            ErrorReporter.sendErrorReport(this);
            doDestroy();
        } catch (Throwable e) {
            ErrorReporter.saveErrorReport(e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return ActivityCallbackDispatcher.dispatchOptionsItemSelected(this, item);
    }

    @Override
    public void onPause() {
        // super.onPause is not called directly here. In the code shown it runs only through
        // pauseActivity, then doPause.
        KeepAliveController.deactivateTarget(this);
    }

    @Override
    public void onResume() {
        // super.onResume is not called directly here. In the code shown it runs only through
        // resumeActivity, then doResume.
        KeepAliveController.activateTarget(this);
    }

    @Override
    public final void resumeActivity() {
        try {
            // Resume runs the superclass first and the report second, while pauseActivity and
            // onDestroy send the report before their superclass call.
            doResume();
            ErrorReporter.sendErrorReport(this);
        } catch (Throwable e) {
            ErrorReporter.saveErrorReport(e);
        }
    }

    @Override
    public final void pauseActivity() {
        try {
            ErrorReporter.sendErrorReport(this);
            doPause();
        } catch (Throwable e) {
            ErrorReporter.saveErrorReport(e);
        }
    }

    @Override
    public final void startKeepAlive() {
        KeepAliveController.startKeepAlive(this);
    }

    @Override
    public final void stopKeepAlive() {
        KeepAliveController.stopKeepAlive(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            doCreate(savedInstanceState);
            ErrorReporter.sendErrorReport(this);
        } catch (Throwable e) {
            ErrorReporter.saveErrorReport(e);
        }
        // The layout is set even when doCreate or the report threw, because the catch above
        // swallows the Throwable.
        setContentView(ResourceIds.layout.preference_activity);
        final Toolbar toolbar = (Toolbar) findViewById(ResourceIds.id.toolbar);
        // The toolbar becomes the support action bar only when the inflated layout contains that
        // id; otherwise no support action bar is set here.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }
}
