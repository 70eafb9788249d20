// Stand-in for the host IDE platform's ContainerUtil: finds items in collections.
package com.intellij.util.containers;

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
}
