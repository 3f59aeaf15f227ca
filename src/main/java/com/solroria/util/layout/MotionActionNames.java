/*
 * Holds a singleton with two nanosecond timestamps that TouchDispatchUtils sets and clears, and
 * turns an action code into a readable name for TouchEvent.toString.
 */
package com.solroria.util.layout;

import scala.collection.at;
import scala.collection.c.p;
import scala.z;

final public class MotionActionNames {
  public static MotionActionNames MODULE$ = null;
  
  static {
    new MotionActionNames();
  }

  long startNanos;
  long lastNanos;
  
  public static String actionName(final int actionId) {
      // The array follows the Android action codes, from DOWN as 0 to HOVER_EXIT as 10.
      return (String) at.a(
        p.b(
          z.a((Object[]) new String[]{"DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE", "POINTER_DOWN", "POINTER_UP", "HOVER_MOVE", "SCROLL", "HOVER_ENTER", "HOVER_EXIT"})),
        actionId);
  }

  private MotionActionNames() {
    MODULE$ = this;
    this.startNanos = 0L;
    this.lastNanos = 0L;
  }
}
