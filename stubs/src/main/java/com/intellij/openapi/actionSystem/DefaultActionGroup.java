// Stand-in for the host IDE platform's DefaultActionGroup: a group holding a mutable list of actions.
package com.intellij.openapi.actionSystem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DefaultActionGroup extends ActionGroup {
    private final List<AnAction> actions = new ArrayList<>();

    @Override
    public AnAction[] getChildren(AnActionEvent e) {
        return actions.toArray(new AnAction[0]);
    }

    public void removeAll() {
        actions.clear();
    }

    public void addAll(AnAction... actions) {
        this.actions.addAll(Arrays.asList(actions));
    }
}
