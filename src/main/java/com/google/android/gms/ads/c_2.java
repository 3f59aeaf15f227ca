package com.google.android.gms.ads;

import android.content.Context;

/**
 * Adds no behaviour of its own; only exposes d's Context constructor.
 */
public final class c_2 extends d {
    public c_2(Context context) {
        super(context);
    }
}
