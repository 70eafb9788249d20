package com.intellij.ide.eventlog;

/**
 * Where a usage event happened.
 */
public class EventContext {
}
