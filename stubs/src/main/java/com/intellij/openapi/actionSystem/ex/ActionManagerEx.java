// Stand-in for the host IDE platform's ActionManagerEx: performs an action around the action listeners.
package com.intellij.openapi.actionSystem.ex;

import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;

public class ActionManagerEx extends ActionManager {
    private static final ActionManagerEx INSTANCE = new ActionManagerEx();

    public static ActionManagerEx getInstanceEx() {
        return INSTANCE;
    }

    public static final class Result {
        private final boolean performed;

        Result(boolean performed) {
            this.performed = performed;
        }

        public boolean isPerformed() {
            return performed;
        }
    }

    public Result performWithActionCallbacks(AnAction action, AnActionEvent event, Runnable runnable) {
        runnable.run();
        return new Result(true);
    }
}
