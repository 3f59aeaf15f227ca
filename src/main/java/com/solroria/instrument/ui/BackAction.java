package com.solroria.instrument.ui;

import android.support.v4.app.FragmentActivity;

import scala.ag;
import scala.e.d;
import scala.e.o;

/**
 * The back callback handed to RegistrationPanel. Both overrides end up calling the activity's
 * onBackPressed.
 */
public final class BackAction extends d implements ag {
    private final FragmentActivity activity;

    public BackAction(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.onBackPressed();
    }

    @Override
    public Object b() {
        activity.onBackPressed();
        return o.a;
    }
}
