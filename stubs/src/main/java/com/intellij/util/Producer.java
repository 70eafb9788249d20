// Stand-in for the host IDE platform's Producer: gives a value on request.
package com.intellij.util;

public interface Producer<T> {
    T produce();
}
