package com.solroria.util.activity;

import android.content.Context;

/**
 * LicenseHelper casts implementers to Context and to FragmentActivity.
 */
public interface LicenseGate {
    void onLicenseStart();
    void onLicenseEnd();
    boolean isLicenseValid(Context ctx);
}
