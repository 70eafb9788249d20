package com.intellij.ide.x.k;

import com.intellij.ide.x.q.c;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Hands the result of a finished background request to its callback, on the UI thread.
 */
final class ly implements Runnable {
  private final Future future;
  private final c callback;

  ly(Future future, c callback) {
    this.future = future;
    this.callback = callback;
  }

  @Override
  public void run() {
    Object result;
    try {
      result = future.get();
    }
    catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      return;
    }
    catch (ExecutionException e) {
      result = e.getCause();
    }
    callback.x(result);
  }
}
