// Stand-in for the host IDE platform's ActionToolbar: a toolbar of action buttons.
package com.intellij.openapi.actionSystem;

import java.awt.Component;
import java.awt.Dimension;

public interface ActionToolbar {
    Dimension DEFAULT_MINIMUM_BUTTON_SIZE = new Dimension(22, 22);

    void updateActionsAsync();

    static ActionToolbar findToolbarBy(Component component) {
        for (Component c = component; c != null; c = c.getParent()) {
            if (c instanceof ActionToolbar) return (ActionToolbar) c;
        }
        return null;
    }
}
