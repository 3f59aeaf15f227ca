package com.solroria.util.layout;

import scala.u;
import scala.v;

/**
 * Singleton of default values, where -1 marks an unset time or id.
 */
public final class Defaults {
  public static Defaults MODULE$ = null;
  
  static {
    new Defaults();
  }

  public static long unsetTime() {
      return -1L;
  }

  public static long unsetId() {
    return -1L;
  }

  public static int zero() {
    return 0;
  }

  public static int zeroCount() {
    return 0;
  }

  public static int zeroOffset() {
    return 0;
  }

  public static v emptyOption() {
    return u.a;
  }

  private Defaults() {
    MODULE$ = this;
  }
}
