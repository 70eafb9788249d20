package com.intellij.ide.core;

public interface UiConfig {
}
