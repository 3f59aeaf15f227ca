/*
 * A process-wide holder that loads the font asset on the first request and hands the same Typeface
 * to every later caller.
 */
package com.solroria.instrument.ui.buttons;

import android.content.Context;
import android.graphics.Typeface;

public final class TypefaceHolder {
    public static TypefaceHolder instance = null;
    private Typeface typeface;

    static {
        instance = new TypefaceHolder();
    }

    private TypefaceHolder() {
        instance = this;
        typeface = null;
    }

    /**
     * Only the first call's ctx is used. If the asset is missing, Typeface.createFromAsset throws.
     */
    public Typeface getTypeface(Context ctx) {
        if (typeface == null)
            typeface = Typeface.createFromAsset(ctx.getAssets(), "EnglishGothic.TTF");
        return typeface;
    }
}
