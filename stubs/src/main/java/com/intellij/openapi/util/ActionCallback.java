// Stand-in for the host IDE platform's ActionCallback: the outcome of an asynchronous UI operation.
package com.intellij.openapi.util;

public class ActionCallback {
    public static final ActionCallback DONE = new ActionCallback(true);
    private final boolean done;

    public ActionCallback(boolean done) {
        this.done = done;
    }

    public boolean isDone() {
        return done;
    }
}
