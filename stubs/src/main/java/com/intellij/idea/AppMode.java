// Stand-in for the host IDE platform's AppMode: whether the process runs as a remote development host.
package com.intellij.idea;

public final class AppMode {
    private static volatile boolean remoteDevHost = Boolean.getBoolean("idea.remote.dev.host");

    private AppMode() {
    }

    public static boolean isRemoteDevHost() {
        return remoteDevHost;
    }

    public static void setRemoteDevHost(boolean value) {
        remoteDevHost = value;
    }
}
