package com.solroria.util.ui;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.app.util.ScreenUtils;

public final class TextMeasure {
  public static TextMeasure instance = null;


  /**
   * Returns the text size at which text fits in width pixels, measured at 32 scaled by density.
   * For example, width 100 with a measured width of 200 gives 100 * 32 / 200 = 16.0. A result
   * of 16.27 would be truncated to 16.2.
   */
  public static float textSizeToFit(Context context, Typeface typeFace, String text, float width) {
    float MAX_FONT_SIZE = 32f;
    Paint textPaint = new Paint();
    if (typeFace != null) {
      textPaint.setTypeface(typeFace);
    }
    textPaint.setTextSize(ScreenUtils.getDensity(context) * MAX_FONT_SIZE);
    float textWidth = textPaint.measureText(text);
    float rawTextSize = (width * MAX_FONT_SIZE / textWidth);
    // Truncate to one decimal place.
    return ((int) (rawTextSize * 10f)) / 10f;
  }

  private TextMeasure() {
    instance = this;
  }

  static {
    new TextMeasure();
  }
}
