/*
 * Wraps callback.a() as a Runnable so UiThreads can post it to a Handler.
 */
package com.solroria.util.ui;

import scala.f_2;

public final class PostedTask implements Runnable {
  private final f_2 callback;

  public PostedTask(f_2 callback) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    callback.a();
  }
}
