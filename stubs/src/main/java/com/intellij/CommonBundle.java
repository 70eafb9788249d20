// Stand-in for the host IDE platform's CommonBundle: common UI texts; with no bundle here the key is the text.
package com.intellij;

import java.text.MessageFormat;

public final class CommonBundle {
    private CommonBundle() {
    }

    public static String message(String key, Object... params) {
        return params.length == 0 ? key : MessageFormat.format(key, params);
    }

    public static String getCancelButtonText() {
        return "Cancel";
    }

    public static String getOkButtonText() {
        return "OK";
    }
}
