/*
 * Receives a point from the linked event's extra, resets that point's extra to u.a and passes it
 * to linker.points.d. When the linked event is a DOWN, it logs the point, the event and
 * linker.points.
 */
package com.solroria.util.layout;

import android.view.MotionEvent;

import com.app.util.Log2;

import scala.ag;
import scala.collection.d.be;
import scala.e.o;
import scala.u;

public final class PointUnlinker extends scala.e.f implements ag {
  private final PointLinker linker;
  private final TouchEvent downPoint;

  public PointUnlinker(PointLinker linker, TouchEvent downPoint) {
    this.linker = linker;
    this.downPoint = downPoint;
  }

  @Override
  public Object a(Object pointObj) {
    final TouchEvent point = (TouchEvent) pointObj;
    point.extra = u.a;
    linker.points.d(point);

    if(downPoint.action == MotionEvent.ACTION_DOWN) {
      Log2.d(new be()
          .d("DOWN with previous ").d(point).d("\n")
          .d(downPoint).d("\n")
          .d(linker.points).toString()
      );
    }

    return o.a;
  }
}
