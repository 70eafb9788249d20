package com.intellij.ide.l;

public final class R {
}
