/*
 * Applies two scale values and four measure specs, all fixed at construction, to each Key passed
 * to a.
 */
package com.solroria.instrument.ui.keyboard;

import scala.ag;
import scala.e.o;

/**
 * Sets each key's scaledLeftOffset, then measures the key with exact specs chosen by whether it is
 * white.
 */
public final class KeyMeasurer extends scala.e.f implements ag {
    private final int blackWidthSpec;
    private final int whiteWidthSpec;
    private final int blackHeightSpec;
    private final int whiteHeightSpec;
    private final float scaleX;
    private final float scaleY;

    public KeyMeasurer(float scaleX, float scaleY, int whiteWidthSpec, int blackWidthSpec, int whiteHeightSpec, int blackHeightSpec) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.blackWidthSpec = blackWidthSpec;
        this.whiteWidthSpec = whiteWidthSpec;
        this.blackHeightSpec = blackHeightSpec;
        this.whiteHeightSpec = whiteHeightSpec;
    }

    @Override
    public Object a(Object element) {
        Key key = (Key) element;
        // A non-white key gets (int) scaleX - (int) scaleY / 2 when scaleY is exactly 4, e.g. 50 -
        // 2 = 48; otherwise getLeftOffset is rescaled from the key's own white width to scaleX and
        // rounded, e.g. 30 * 50 / 100 + 0.5 gives 15.
        key.scaledLeftOffset = !key.isWhite && scaleY == 4.0F ? (int) scaleX - (int) scaleY / 2 : (int) (key.getLeftOffset() * scaleX / key.getWhiteKeyWidth() + 0.5F);
        key.measure(key.isWhite ? whiteWidthSpec : blackWidthSpec, key.isWhite ? whiteHeightSpec : blackHeightSpec);
        return o.a;
    }
}
