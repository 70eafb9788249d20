package com.intellij.base.error;

public interface ErrorHandler {
}
