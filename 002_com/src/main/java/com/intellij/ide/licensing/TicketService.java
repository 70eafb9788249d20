package com.intellij.ide.licensing;

/**
 * A licence source that is told when the current source changes.
 */
public interface TicketService {
}
