/*
 * Adapts function objects to three Android listener interfaces. Each returned listener forwards
 * its callback arguments to the wrapped object's a: the view for clicks, the dialog and button for
 * dialog clicks, and the button and new state for check changes.
 */
package com.solroria.util.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;

import scala.k;
import scala.p;

public final class ViewListeners {
  /**
   * Set once by the static block through the private constructor; the factory methods never use
   * it.
   */
  public static ViewListeners instance = null;


  public static View.OnClickListener clickListener(final k listener) {
    return new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        listener.a(view);
      }
    };
  }

  public static DialogInterface.OnClickListener dialogClickListener(final p listener) {
    return new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dlg, int btn) {
        listener.a(dlg, btn);
      }
    };
  }

  public static CompoundButton.OnCheckedChangeListener checkedChangeListener(final p listener) {
    return new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        listener.a(button, checked);
      }
    };
  }

  private ViewListeners() {
    instance = this;
  }

  static {
    new ViewListeners();
  }
}
