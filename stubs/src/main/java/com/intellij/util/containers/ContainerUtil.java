// Stand-in for the host IDE platform's ContainerUtil: a copy-on-write concurrent list.
package com.intellij.util.containers;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ContainerUtil {
    private ContainerUtil() {
    }

    public static <T> ConcurrentList<T> createConcurrentList() {
        return new LockFreeList<>();
    }

    private static final class LockFreeList<E> extends CopyOnWriteArrayList<E> implements ConcurrentList<E> {
    }
}
