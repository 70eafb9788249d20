package com.intellij.ide.x.q.x;

/**
 * A group of action items under a title.
 */
public final class B {
  final String title;
  final boolean expanded;
  final xk[] items;

  public B(String title, boolean expanded, xk[] items) {
    this.title = title;
    this.expanded = expanded;
    this.items = items;
  }
}
