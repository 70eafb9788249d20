// Stand-in for the host IDE platform's CommonBundle: texts of common buttons.
package com.intellij;

public final class CommonBundle {
    private CommonBundle() {
    }

    public static String getCancelButtonText() {
        return "Cancel";
    }

    public static String getOkButtonText() {
        return "OK";
    }
}
