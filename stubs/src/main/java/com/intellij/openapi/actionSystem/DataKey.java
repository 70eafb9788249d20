// Stand-in for the host IDE platform's DataKey: a named, typed key of a data context.
package com.intellij.openapi.actionSystem;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class DataKey<T> {
    private static final ConcurrentMap<String, DataKey<?>> ourKeys = new ConcurrentHashMap<>();
    private final String name;

    private DataKey(String name) {
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public static <T> DataKey<T> create(String name) {
        return (DataKey<T>) ourKeys.computeIfAbsent(name, DataKey::new);
    }

    public String getName() {
        return name;
    }

    public T getData(DataContext dataContext) {
        return dataContext.getData(this);
    }

    @Override
    public String toString() {
        return name;
    }
}
