// Stand-in for the host IDE platform's AllIcons: the platform's icon set, here blank icons.
package com.intellij.icons;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class AllIcons {
    private AllIcons() {
    }

    public static final class Actions {
        public static final Icon Preview = new ImageIcon();
    }

    public static final class Debugger {
        public static final Icon Console = new ImageIcon();
    }
}
