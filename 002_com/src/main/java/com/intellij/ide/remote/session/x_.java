package com.intellij.ide.remote.session;

/**
 * One entry of an options model.
 */
public interface x_ {
}
