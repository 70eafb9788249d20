// Stand-in for the host IDE platform's ActionGroup: an action that holds child actions.
package com.intellij.openapi.actionSystem;

public abstract class ActionGroup extends AnAction {
    public abstract AnAction[] getChildren(AnActionEvent e);
}
