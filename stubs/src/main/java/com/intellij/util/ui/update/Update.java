// Stand-in for the host IDE platform's Update: a task of a merging queue; equal or eaten tasks run once.
package com.intellij.util.ui.update;

public abstract class Update implements Runnable {
    private final Object identity;

    public Update(Object identity) {
        this.identity = identity;
    }

    public Object getIdentity() {
        return identity;
    }

    public boolean canEat(Update update) {
        return false;
    }
}
