package com.intellij.ide.dialogs;

/**
 * The licensing state of the running product: its licence entries per product, read and updated by key.
 */
public interface ClientSession {
}
