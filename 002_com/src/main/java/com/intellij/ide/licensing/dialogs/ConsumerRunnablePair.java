package com.intellij.ide.licensing.dialogs;

import java.util.function.Consumer;

/**
 * A consumer and a runnable handed on together.
 */
public final class ConsumerRunnablePair {
  final Consumer consumer;
  final Runnable runnable;

  public ConsumerRunnablePair(Consumer consumer, Runnable runnable) {
    this.consumer = consumer;
    this.runnable = runnable;
  }
}
