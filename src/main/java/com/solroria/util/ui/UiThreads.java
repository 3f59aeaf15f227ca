/*
 * Runs tasks either on the main thread or on a new background thread. runOnMainThread posts
 * through the executor's Handler, which initHandler sets.
 */
package com.solroria.util.ui;

import android.os.Handler;
import android.os.Looper;

import scala.f_2;

public abstract class UiThreads {
  public static void initHandler(UiExecutor executor) {
    // new Handler() binds to the calling thread's Looper, so this must run on the main thread for
    // posted tasks to land there.
    executor.setHandler(new Handler());
  }

  public static void runOnMainThread(UiExecutor executor, f_2 task) {
    final Thread mainThread= Looper.getMainLooper().getThread();
    final Thread thread= Thread.currentThread();
    if(mainThread == thread) {
      // On the main thread the task runs at once, before this method returns.
      task.a();
    } else {
      Handler handler= executor.getHandler();
      handler.post(new PostedTask(task));
    }
  }

  public static Thread startBackground(f_2 callback) {
    final Thread result= new CallbackThread(callback);
    result.start();
    return result;
  }
}
