/*
 * Tracks the last theme passed to setTheme and compares it with getThemeId after each resume.
 */
package com.solroria.util.activity;

import android.os.Bundle;
import android.os.Handler;

/**
 * Applies the theme from {@link #getThemeId()} and recreates the activity when it changed.
 */
public abstract class ThemedActivity extends LegacyMenuKeyActivity {

    private int currentTheme = 0;
    protected final Handler handler = new Handler();

    @Override
    public void setTheme(int resid) {
        super.setTheme(resid);
        currentTheme = resid;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Set before super.onCreate so that the theme is in place before any view is inflated.
        setTheme(getThemeId());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (currentTheme != getThemeId()) {
            // Posted to the handler so that recreate runs after the resume pass has finished, not
            // during it.
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    recreate();
                }
            });
        }
    }

    public abstract int getThemeId();
}
