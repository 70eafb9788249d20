package com.intellij.ide.eventlog;

/**
 * A change a licence-status model reacts to.
 */
public class Event {
}
