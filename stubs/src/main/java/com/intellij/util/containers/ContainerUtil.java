// Stand-in for the host IDE platform's ContainerUtil: list mapping.
package com.intellij.util.containers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

public final class ContainerUtil {
  private ContainerUtil() {
  }

  public static <T, V> List<V> map(Collection<? extends T> items, Function<? super T, ? extends V> mapping) {
    List<V> result = new ArrayList<>(items.size());
    for (T item : items) {
      result.add(mapping.apply(item));
    }
    return result;
  }
}
