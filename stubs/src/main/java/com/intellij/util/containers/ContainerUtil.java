// Stand-in for the host IDE platform's ContainerUtil: finds items in collections and makes copy-on-write concurrent
// lists.
package com.intellij.util.containers;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

public final class ContainerUtil {
  private ContainerUtil() {
  }

  public static <T> boolean exists(Iterable<? extends T> items, Predicate<? super T> condition) {
    return find(items, condition) != null;
  }

  public static <T> T find(Iterable<? extends T> items, Predicate<? super T> condition) {
    for (T item : items) {
      if (condition.test(item)) return item;
    }
    return null;
  }

  public static <T> ConcurrentList<T> createConcurrentList() {
    return new LockFreeList<>();
  }

  private static final class LockFreeList<E> extends CopyOnWriteArrayList<E> implements ConcurrentList<E> {
  }
}
