package com.intellij.ide.lifecycle;

/** Holds the registered values of one kind for the application's lifetime. */
public final class Holder<T> {
}
