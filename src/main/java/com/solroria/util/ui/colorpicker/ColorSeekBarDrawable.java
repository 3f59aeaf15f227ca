/*
 * A slider track drawn as one horizontal line, thickness pixels wide, whose gradient shows how the
 * colour would look as one component sweeps its range while the others stay at the current colour.
 */
package com.solroria.util.ui.colorpicker;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;

import com.app.util.ObjectUtils;

public final class ColorSeekBarDrawable extends ColorDrawable {

    private AHSVColor color;
    private AHSVColor.ColorComponent component;
    private Paint paint;
    private int thickness;

    public ColorSeekBarDrawable(AHSVColor.ColorComponent component, int thickness) {
        this.component = component;
        this.thickness = thickness;
        this.paint = new Paint();
        this.paint.setStrokeWidth(thickness);
    }

    /**
     * Redraws only when the new colour differs by equals, so repeated identical updates cost
     * nothing.
     */
    public final void setColor(AHSVColor value) {
        if (!ObjectUtils.equalsSafe(this.color, value)) {
            this.color = value;
            this.invalidateSelf();
        }
    }

    @Override public final int getIntrinsicHeight() {
        return this.thickness;
    }

    @Override public final void draw(Canvas canvas) {
        final Rect bounds = getBounds();
        // The vertical centre of the bounds; setColor must run before the first draw, because
        // color starts out null.
        final float level = bounds.top + (bounds.bottom - bounds.top) / 2;
        // With null positions the 20 gradient colours are spaced evenly from the left edge to the
        // right edge.
        Shader shader = new LinearGradient(bounds.left, level, bounds.right, level, this.color.getGradient(this.component), null, Shader.TileMode.MIRROR);
        this.paint.setShader(shader);
        canvas.drawLine(bounds.left, level, bounds.right, level, paint);
    }
}
