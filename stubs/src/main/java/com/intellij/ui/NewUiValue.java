// Stand-in for the host IDE platform's NewUiValue: overrides the new-UI switch for this session.
package com.intellij.ui;

public final class NewUiValue {
    private NewUiValue() {
    }

    public static void overrideNewUiForOneRemDevSession(boolean value) {
        ExperimentalUI.setNewUI(value);
    }
}
