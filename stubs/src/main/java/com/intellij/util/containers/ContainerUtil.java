// Stand-in for the host IDE platform's ContainerUtil: finds items in collections, maps lists and makes copy-on-write
// concurrent lists.
package com.intellij.util.containers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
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

  public static <T, V> List<V> map(Collection<? extends T> items, Function<? super T, ? extends V> mapping) {
    List<V> result = new ArrayList<>(items.size());
    for (T item : items) {
      result.add(mapping.apply(item));
    }
    return result;
  }

  public static <T> ConcurrentList<T> createConcurrentList() {
    return new LockFreeList<>();
  }

  private static final class LockFreeList<E> extends CopyOnWriteArrayList<E> implements ConcurrentList<E> {
  }
}
