/*
 * Builds a blank View that, in a horizontal LinearLayout, fills the parent's height and takes a
 * weighted share of the leftover width.
 */
package com.solroria.util.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** Creates a default spacer used in putting a spacer into a LinearLayout.
 */
public final class SpacerFactory {
  public static SpacerFactory instance = null;


  public static View createSpacer(Context context) {
    final View spacer = new View(context);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT,
        1f
    );
    // Width 0 makes the width come only from weight; for example, two such spacers split 200 spare
    // pixels into 100 each.
    params.width = 0;
    spacer.setLayoutParams(params);
    return spacer;
  }


  private SpacerFactory() {
    instance = this;
  }

  static {
    new SpacerFactory();
  }
}
