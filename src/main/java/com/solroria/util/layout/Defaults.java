package com.solroria.util.layout;

import scala.u;
import scala.v;

/**
 * Singleton of the values a generated TouchEvent takes in place of a source event's times, meta
 * state, device id, edge flags and link, where -1 marks an unset time.
 */
public final class Defaults {
  public static Defaults MODULE$ = null;
  
  static {
    new Defaults();
  }

  public static long downTime() {
      return -1L;
  }

  public static long eventTime() {
    return -1L;
  }

  public static int metaState() {
    return 0;
  }

  public static int deviceId() {
    return 0;
  }

  public static int edgeFlags() {
    return 0;
  }

  public static v emptyOption() {
    return u.a;
  }

  private Defaults() {
    MODULE$ = this;
  }
}
