package com.intellij.ide.x.q.x;

import java.util.function.Consumer;

/**
 * One item of an action group: its text and what it does.
 */
public final class xk {
  final String text;
  final Consumer<Object> action;

  public xk(String text, Consumer<Object> action) {
    this.text = text;
    this.action = action;
  }
}
