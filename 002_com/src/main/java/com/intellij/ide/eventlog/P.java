package com.intellij.ide.eventlog;

/**
 * A usage event of the licensing pages.
 */
public interface P {
}
