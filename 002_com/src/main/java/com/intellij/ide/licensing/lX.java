package com.intellij.ide.licensing;

/**
 * A licensing session started for an incoming message.
 */
public interface lX {
}
