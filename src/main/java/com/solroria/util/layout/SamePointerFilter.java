/*
 * Tests whether an event has the same index as the target, so PointLinker pairs only events with
 * matching indices.
 */
package com.solroria.util.layout;

import scala.ag;

public final class SamePointerFilter extends scala.e.f implements ag {
  private final TouchEvent target;

  public SamePointerFilter(TouchEvent target) {
    this.target = target;
  }

  @Override
  public Object a(Object arg) {
    final TouchEvent typedEvent = (TouchEvent) arg;
    return typedEvent.index == this.target.index;
  }
}
