package com.intellij.ide.lifecycle;

public interface Callback<T> {
}
