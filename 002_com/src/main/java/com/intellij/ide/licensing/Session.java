package com.intellij.ide.licensing;

/**
 * Licence state kept for one client of a shared session.
 */
public interface Session {
}
