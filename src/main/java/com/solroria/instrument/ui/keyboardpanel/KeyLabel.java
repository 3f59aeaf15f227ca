/*
 * A centered text label with fixed colors and 25 sp text, as wide as its content and as tall as
 * its parent row; the arrow bar uses it for the octave number.
 */
package com.solroria.instrument.ui.keyboardpanel;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.util.ScreenUtils;

public final class KeyLabel extends TextView {
    public final boolean useMargins;

    public final Context context;

    public KeyLabel(Context context, boolean useMargins) {
        super(context);

        this.context = context;
        this.useMargins = useMargins;

        setBackgroundColor(-3092272);
        setTextColor(Color.BLACK);
        setTextSize(25.0F);
        setGravity(Gravity.CENTER);

        // The anonymous subclass sets its margins in an instance initializer. Top and bottom are 5
        // raw pixels. Side margins are added only with useMargins: 4 dp scaled by density, so 8 px
        // at density 2.0.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 0.0F) {
            {
                topMargin = 5;
                bottomMargin = 5;
                gravity = Gravity.CENTER;
                if (useMargins) {
                    leftMargin = (int) (4 * ScreenUtils.getDensity(context));
                    rightMargin = (int) (4 * ScreenUtils.getDensity(context));
                }
            }
        });
    }
}
