/*
 * A MultiTouchDispatchLinearLayout filled during construction by passing a ChildAdder to
 * sources.b. Each non-null view the ChildAdder receives is moved into this layout.
 */
package com.solroria.util.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.solroria.util.layout.MultiTouchDispatchLinearLayout;

import scala.ag;
import scala.collection.ay;

public final class SourcedLinearLayout extends MultiTouchDispatchLinearLayout {

  public SourcedLinearLayout(Context context, ay sources) {
    super(context);

    // A null sources leaves the layout empty.
    if(sources != null) {
      //
      // Add member views.
      //
      final class ChildAdder extends scala.e.f implements ag {
        @Override
        public Object a(Object viewObj) {
          final View child= (View) viewObj;

          if(child != null) {
            final ViewParent parent= child.getParent();

            // Android refuses to add a view that already has a parent, so the child is first
            // detached from any ViewGroup holding it.
            if(parent != null
                && parent instanceof ViewGroup
            ) {
              ((ViewGroup) parent).removeView(child);
            }

            // A child without layout params gets wrap-content size, zero weight and vertical
            // centring; a child with existing params keeps them.
            if(child.getLayoutParams() == null) {
              LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.WRAP_CONTENT,
                  LinearLayout.LayoutParams.WRAP_CONTENT,
                  0f // Weight
              );
              params.gravity = Gravity.CENTER_VERTICAL;
              addView(child, params);
            } else {
              addView(child);
            }
          }

          return SourcedLinearLayout.this;
        }
      }
      sources.b(new ChildAdder());
    }
  }
}
