package com.intellij.ide.licensing;

/**
 * One licence source of a {@link Backend}.
 */
public interface ComponentHandle<T> {
}
