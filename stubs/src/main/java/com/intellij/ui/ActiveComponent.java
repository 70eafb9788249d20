// Stand-in for the host IDE platform's ActiveComponent: a component that can be switched active.
package com.intellij.ui;

import javax.swing.JComponent;

public interface ActiveComponent {
    void setActive(boolean active);

    JComponent getComponent();
}
