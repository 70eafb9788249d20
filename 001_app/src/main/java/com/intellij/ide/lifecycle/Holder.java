package com.intellij.ide.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A list of registered items of one kind.
 */
public final class Holder<T> {
    private final List<T> items = new CopyOnWriteArrayList<>();

    public void add(T item) {
        items.add(item);
    }

    public List<T> items() {
        return items;
    }
}
