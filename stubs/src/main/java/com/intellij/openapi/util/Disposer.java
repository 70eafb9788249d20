// Stand-in for the host IDE platform's Disposer: a tree of disposables disposed children first.
package com.intellij.openapi.util;

import com.intellij.openapi.Disposable;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class Disposer {
  private static final Map<Disposable, List<Disposable>> children = new IdentityHashMap<>();

  private Disposer() {
  }

  public static Disposable newDisposable() {
    return () -> {
    };
  }

  public static void register(Disposable parent, Disposable child) {
    synchronized (children) {
      children.computeIfAbsent(parent, p -> new ArrayList<>()).add(child);
    }
  }

  public static void dispose(Disposable disposable) {
    List<Disposable> list;
    synchronized (children) {
      list = children.remove(disposable);
    }
    if (list != null) {
      for (int i = list.size() - 1; i >= 0; i--) {
        dispose(list.get(i));
      }
    }
    disposable.dispose();
  }
}
