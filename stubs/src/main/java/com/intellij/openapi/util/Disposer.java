// Stand-in for the host IDE platform's Disposer: a tree of disposables; disposing a parent disposes its children first.
package com.intellij.openapi.util;

import com.intellij.openapi.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Disposer {
    private static final Map<Disposable, List<Disposable>> ourChildren = new IdentityHashMap<>();
    private static final Set<Disposable> ourDisposed = Collections.newSetFromMap(new IdentityHashMap<>());

    private Disposer() {
    }

    public static Disposable newDisposable() {
        return new Disposable() {
            @Override
            public void dispose() {
            }
        };
    }

    public static synchronized void register(Disposable parent, Disposable child) {
        ourChildren.computeIfAbsent(parent, p -> new ArrayList<>()).add(child);
    }

    public static void dispose(Disposable disposable) {
        List<Disposable> children;
        synchronized (Disposer.class) {
            if (!ourDisposed.add(disposable)) return;
            children = ourChildren.remove(disposable);
        }
        if (children != null) {
            for (int i = children.size() - 1; i >= 0; i--) dispose(children.get(i));
        }
        disposable.dispose();
    }

    public static synchronized boolean isDisposed(Disposable disposable) {
        return ourDisposed.contains(disposable);
    }
}
