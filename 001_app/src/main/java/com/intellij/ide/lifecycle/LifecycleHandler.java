package com.intellij.ide.lifecycle;

public interface LifecycleHandler {
}
