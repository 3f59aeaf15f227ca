/*
 * Sets an event's extra to af.d over the earlier points and a SamePointerFilter for that event. It
 * then passes extra.a a PointUnlinker that holds both.
 */
package com.solroria.util.layout;

import scala.ag;
import scala.collection.af;
import scala.e.o;

public final class PointLinker extends scala.e.f implements ag {
  public final scala.collection.d.f points;

  public PointLinker(scala.collection.d.f points) {
    this.points = points;
  }

  @Override
  public Object a(Object eventObj) {
    final TouchEvent event = (TouchEvent) eventObj;
    event.extra = af.d(points, new SamePointerFilter(event));
    event.extra.a(new PointUnlinker(this, event));

    return o.a;
  }
}
