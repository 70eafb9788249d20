package com.intellij.ide.remote.session;

/**
 * One entry of an options model ({@link TipEntry}).
 */
public interface x_ {
}
