// Stand-in for the host IDE platform's Consumer: takes a value.
package com.intellij.util;

public interface Consumer<T> {
    void consume(T t);
}
