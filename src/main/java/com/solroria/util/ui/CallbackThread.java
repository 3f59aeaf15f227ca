/*
 * Runs callback.a() on its own thread once started, as UiThreads.startBackground does.
 */
package com.solroria.util.ui;

import scala.f_2;

public final class CallbackThread extends Thread {
  private final f_2 callback;

  public CallbackThread(f_2 callback) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    callback.a();
  }
}
