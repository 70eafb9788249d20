package com.intellij.ide.eventlog;

/**
 * Builds the field values of one usage event; its steps are reached by key.
 */
public class EventRecord {
}
