// Stand-in for the host IDE platform's PathManager: the configuration folder (-Didea.config.path, else under the
// user's home) and the log folder (-Didea.log.path, else under the temporary folder).
package com.intellij.openapi.application;

import java.nio.file.Path;

public final class PathManager {
    private PathManager() {
    }

    public static Path getConfigDir() {
        String path = System.getProperty("idea.config.path");
        return path != null ? Path.of(path) : Path.of(System.getProperty("user.home"), ".config", "remote-dev-host");
    }

    public static Path getOriginalConfigDir() {
        return getConfigDir();
    }

    public static Path getLogDir() {
        return Path.of(getLogPath());
    }

    public static String getLogPath() {
        String path = System.getProperty("idea.log.path");
        return path != null ? path : Path.of(System.getProperty("java.io.tmpdir"), "idea-logs").toString();
    }
}
