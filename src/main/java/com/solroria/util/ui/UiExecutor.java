package com.solroria.util.ui;

import android.os.Handler;

import scala.f_2;

/** Abstract interface for executing UI-related operations.
 */
public interface UiExecutor {
  /**
   * runOnMainThread posts to the handler stored here, so it must be set before posting from a
   * background thread.
   */
  void setHandler(Handler handler);
  void post(f_2 task);
  Thread startThread(f_2 task);
  Handler getHandler();
}
