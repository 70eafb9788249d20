// Stand-in for the host IDE platform's Restarter: keeps the arguments a restart would pass to the application.
package com.intellij.util;

import java.util.List;

public final class Restarter {
    private static List<String> mainAppArgs = List.of();

    private Restarter() {
    }

    public static void setMainAppArgs(List<String> args) {
        mainAppArgs = List.copyOf(args);
    }
}
