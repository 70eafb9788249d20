package com.intellij.ide.licensing;

/**
 * A licence source that holds something to release when it is replaced.
 */
public interface ReleasableHandler {
}
