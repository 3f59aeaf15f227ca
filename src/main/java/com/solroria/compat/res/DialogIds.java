package com.solroria.compat.res;

import android.support.v7.appcompat.R;

/**
 * Ids of the views inside appcompat's activity chooser action view.
 */
public final class DialogIds {
    public static final int expand_activities_button = R.id.expand_activities_button;
    public static final int image = R.id.image;
}
