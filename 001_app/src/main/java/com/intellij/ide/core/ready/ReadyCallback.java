package com.intellij.ide.core.ready;

public interface ReadyCallback {
}
