package com.intellij.ide.licensing;

/**
 * One client of the licensing code: the host or a guest of a shared session.
 */
public interface ClientContext {
}
