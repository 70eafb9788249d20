// Stand-in for the host IDE platform's RemoteTransferUIManager: marks on components and editors that steer how
// remote UI shows them.
package com.intellij.ui;

import com.intellij.openapi.util.Key;
import com.intellij.openapi.util.UserDataHolder;

import javax.swing.JComponent;

public final class RemoteTransferUIManager {
    private static final String FORBID_BE_CONTROLIZATION = "RemoteTransferUIManager.forbidBeControlization";
    private static final Key<Boolean> FORBID_KEY = Key.create(FORBID_BE_CONTROLIZATION);
    private static final String WELL_BE_CONTROLIZABLE = "RemoteTransferUIManager.wellBeControlizable";
    private static final String PAINTED_QUICKLY = "RemoteTransferUIManager.paintedQuickly";

    private RemoteTransferUIManager() {
    }

    public static void forbidBeControlizationInLux(Object target) {
        if (target instanceof JComponent c) c.putClientProperty(FORBID_BE_CONTROLIZATION, true);
        else if (target instanceof UserDataHolder h) h.putUserData(FORBID_KEY, true);
    }

    public static boolean isBeControlizationForbiddenInLux(Object target) {
        if (target instanceof JComponent c) return Boolean.TRUE.equals(c.getClientProperty(FORBID_BE_CONTROLIZATION));
        if (target instanceof UserDataHolder h) return Boolean.TRUE.equals(h.getUserData(FORBID_KEY));
        return false;
    }

    public static void setWellBeControlizable(JComponent component) {
        component.putClientProperty(WELL_BE_CONTROLIZABLE, true);
    }

    public static boolean isWellBeControlizable(JComponent component) {
        return Boolean.TRUE.equals(component.getClientProperty(WELL_BE_CONTROLIZABLE));
    }

    public static void setPaintedQuickly(JComponent component) {
        component.putClientProperty(PAINTED_QUICKLY, true);
    }

    public static boolean isPaintedQuickly(JComponent component) {
        return Boolean.TRUE.equals(component.getClientProperty(PAINTED_QUICKLY));
    }
}
