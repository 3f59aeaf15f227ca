/*
 * Thin full-width divider whose colour depends on AppConfig.isProVersion() and whose height scales
 * with screen size and density.
 */
package com.solroria.instrument.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solroria.opus1.res.ResourceIds;
import com.app.util.AppConfig;
import com.app.util.ScreenUtils;

public final class SpacerView extends View {
    private final LinearLayout.LayoutParams layoutParams;

    public SpacerView(Context context) {
    	super(context);
        this.setBackgroundResource(AppConfig.isProVersion() ?
            ResourceIds.Drawable2.red : ResourceIds.Drawable2.green);
        // Weight 0 keeps the divider out of spare space that a LinearLayout hands out by weight,
        // and the height is replaced below.
        layoutParams = new LinearLayout.LayoutParams(
        		LinearLayout.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, 0
        );
        {
	        boolean smallDevice = (context.getResources().getConfiguration().
                screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_SMALL;
	        boolean normalDevice = (context.getResources().getConfiguration().
                    screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                    Configuration.SCREENLAYOUT_SIZE_NORMAL;
        // Small and normal screens get 3 units, and larger or undefined sizes get 6. With a scale
        // of 2.0 that gives 6 or 12 px, and the int cast truncates, so 3 at a scale of 1.5 gives
        // 4.
        final int size = smallDevice || normalDevice ? 3 : 6;
	        final float scale = ScreenUtils.
                getScaledDensity(context);
	        final int px = (int)(size * scale);
	        layoutParams.height = px;
        }
        this.setLayoutParams(layoutParams);
    }
}
