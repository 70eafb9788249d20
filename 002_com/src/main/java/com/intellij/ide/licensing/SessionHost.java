package com.intellij.ide.licensing;

/**
 * The host side of a multi-client session whose licence state is kept per client.
 */
public interface SessionHost {
}
