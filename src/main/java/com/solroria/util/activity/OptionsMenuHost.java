package com.solroria.util.activity;

import android.view.Menu;
import android.view.MenuItem;

/**
 * MenuActions casts implementers to Context, Activity and FragmentActivity; getReportInfo
 * fills the feedback mail.
 */
public interface OptionsMenuHost {
    String getReportInfo();
    boolean openInAppBilling();
    Class getSettingsActivityClass();
    boolean openSettings();
    Class getInAppBillingActivityClass();
    boolean onOtherMenuItemSelected(MenuItem item);
    boolean onPrepareMenu(Menu menu);
}
