package com.intellij.ide.core.state;

public interface ComponentListener {
}
