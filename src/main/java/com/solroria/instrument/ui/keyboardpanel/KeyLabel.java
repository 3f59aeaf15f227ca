package com.solroria.instrument.ui.keyboardpanel;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.util.ScreenUtils;

/**
 * This octave label uses the same 4 dp compact side margins as the key panel, so the two line up.
 */
public final class KeyLabel extends TextView {
    public final boolean useMargins;

    public final Context context;

    public KeyLabel(Context context, boolean useMargins) {
        super(context);

        this.context = context;
        this.useMargins = useMargins;

        setBackgroundColor(-3092272);
        setTextColor(-16777216);
        // The size is in sp, so it follows the user's font scale.
        setTextSize(25.0F);
        setGravity(17);

        setLayoutParams(new LinearLayout.LayoutParams(-2, -1, 0.0F) {
            {
                topMargin = 5;
                bottomMargin = 5;
                gravity = 17;
                if (useMargins) {
                    leftMargin = (int) (4 * ScreenUtils.getDensity(context));
                    rightMargin = (int) (4 * ScreenUtils.getDensity(context));
                }
            }
        });
    }
}
