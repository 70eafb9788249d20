// Stand-in for the host IDE platform's RestartDialogImpl: the local restart prompt, here it counts its prompts.
package com.intellij.util.ui;

import java.util.concurrent.atomic.AtomicInteger;

public final class RestartDialogImpl {
    public static final AtomicInteger shown = new AtomicInteger();

    private RestartDialogImpl() {
    }

    public static void showRestartRequired() {
        shown.incrementAndGet();
    }
}
