// Stand-in for the host IDE platform's PlatformUtils: which product the platform runs as (none of the named ones).
package com.intellij.util;

public final class PlatformUtils {
    private PlatformUtils() {
    }

    public static boolean isCLion() {
        return false;
    }

    public static boolean isAppCode() {
        return false;
    }
}
