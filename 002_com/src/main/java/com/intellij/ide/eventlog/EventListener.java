package com.intellij.ide.eventlog;

/**
 * The settings a usage event reports.
 */
public class EventListener {
}
