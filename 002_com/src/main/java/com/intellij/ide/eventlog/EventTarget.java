package com.intellij.ide.eventlog;

/**
 * What a usage event was about.
 */
public class EventTarget {
}
