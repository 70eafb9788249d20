package com.intellij.ide.remote.session;

/**
 * The options model a licensing options panel shows.
 */
public interface z {
}
