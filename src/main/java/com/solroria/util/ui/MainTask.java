package com.solroria.util.ui;

import scala.f_2;

/**
 * Runs the callback on whichever thread it is run by; it adds no thread switch of its own.
 */
public final class MainTask implements Runnable {
  private final f_2 callback;

  public MainTask(f_2 callback) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    callback.a();
  }
}
