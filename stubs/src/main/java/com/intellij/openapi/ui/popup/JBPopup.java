// Stand-in for the host IDE platform's JBPopup: a popup window.
package com.intellij.openapi.ui.popup;

import com.intellij.openapi.Disposable;

import org.jetbrains.annotations.NotNull;

import java.awt.Component;

public interface JBPopup extends Disposable {
    void show(@NotNull Component owner);

    void cancel();

    boolean isVisible();

    boolean isDisposed();
}
