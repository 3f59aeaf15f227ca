/*
 * Holds a colour as alpha plus hue, saturation and value, and converts between that form and
 * Android's packed ARGB int through Color.HSVToColor and Color.RGBToHSV. On top of conversion it
 * builds 20-step gradients along one component for slider tracks, picks black or white as a
 * readable text colour, and formats a "#" hex string. Instances are immutable, and two instances
 * are equal when all four fields match.
 */
package com.solroria.util.ui.colorpicker;

import android.graphics.Color;

import com.app.util.StringUtils;

import java.util.Locale;

public class AHSVColor {

    public static final AHSVColor BLUE = fromColor(Color.BLUE);
    public static final AHSVColor RED = fromColor(Color.RED);
    public static final AHSVColor GREEN = fromColor(Color.GREEN);
    public static final AHSVColor BLACK = fromColor(Color.BLACK);

    public final float hue;
    public final float saturation;
    public final float value;
    public final int alpha;

    /**
     * maxValue is the top of each component's range: alpha 0 to 255, hue 0 to 360 degrees,
     * saturation and value 0 to 1. The declared order matters, because getGradient maps ordinal
     * minus one to an index of the hsv array, so HUE, SATURATION and VALUE must stay in that order
     * after ALPHA.
     */
    public enum ColorComponent {
        ALPHA(255),
        HUE(360),
        SATURATION(1),
        VALUE(1);
        public final int maxValue;
        ColorComponent(int maxValue) {
            this.maxValue = maxValue;
        }
    }

    public AHSVColor(int alpha, float hue, float saturation, float value) {
        this.alpha = alpha;
        this.hue = hue;
        this.saturation = saturation;
        this.value = value;
    }

    public final int toColor() {
        return Color.HSVToColor(alpha, new float[]{hue, saturation, value});
    }

    public static AHSVColor fromColor(int color) {
        final float[] hsv = new float[] {0.0f, 0.0f, 0.0f};
        Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsv);
        return new AHSVColor(Color.alpha(color), hsv[0], hsv[1], hsv[2]);
    }

    /**
     * Returns 20 colours that keep this colour's other components and sweep the chosen one upward
     * from 0 in steps of maxValue / 20, so the last entry is at 19/20 of the range and never at
     * the maximum; for HUE the step is 18, giving hues 0, 18, ... 342.
     */
    public final int[] getGradient(ColorComponent component) {
        final int size = 20;
        int[] gradient = new int[size];
        int alpha = this.alpha;
        float[] hsv = new float[] {hue, saturation, value};
        // ALPHA имеет порядковый номер 0, остальные компоненты соответствуют индексам hsv
        int ordinal = component.ordinal() - 1;
        float maxValue = component.maxValue;
        float step = maxValue / size;
        for (int i = 0; i < size; i++) {
            float value = i * step;
            if (ordinal >= 0) hsv[ordinal] = i * step;
            else alpha = (int) value;
            gradient[i] = Color.HSVToColor(alpha, hsv);
        }
        return gradient;
    }

    /**
     * Weighted brightness of the RGB channels, with alpha ignored; pure red gives 299 * 255 / 1000
     * = 76, which is below 128, so white is returned, while pure green gives 149, so black is
     * returned.
     */
    public final int contrastColor() {
        final int color = this.toColor();
        final int red = (color >> 16 & 0xff);
        final int green = (color >> 8 & 0xff);
        final int blue = (color >> 0 & 0xff);
        return (299 * red + 587 * green + 114 * blue) / 1000 >= 128 ? Color.BLACK : Color.WHITE;
    }

    public final String toHexString() {
        // Integer.toHexString omits leading zeros, so a colour whose alpha is below 0x10 yields
        // fewer than eight digits before padding.
        final String hexColor = Integer.toHexString(this.toColor());
        return "#" + StringUtils.padLeftZeros(hexColor.toUpperCase(Locale.US));
    }

    @Override
    public String toString() {
        return "AHSVColor{" +
                "alpha=" + alpha +
                ", hue=" + hue +
                ", saturation=" + saturation +
                ", value=" + value +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AHSVColor arg = (AHSVColor) o;

        return alpha == arg.alpha
            && Float.compare(arg.hue, hue) == 0
            && Float.compare(arg.saturation, saturation) == 0
            && Float.compare(arg.value, value) == 0;
    }

    @Override
    public int hashCode() {
        int result = alpha;
        // Both +0.0f and -0.0f compare equal to +0.0f here and add 0, and any other value adds its
        // bit pattern, so objects that equals() accepts always get the same hash.
        result = 31 * result + (hue != +0.0f ? Float.floatToIntBits(hue) : 0);
        result = 31 * result + (saturation != +0.0f ? Float.floatToIntBits(saturation) : 0);
        result = 31 * result + (value != +0.0f ? Float.floatToIntBits(value) : 0);
        return result;
    }
}
