// Stand-in for the host IDE platform's PathManager: the configuration folder, from -Didea.config.path or under the
// user's home.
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
        String path = System.getProperty("idea.log.path");
        return path != null ? Path.of(path) : getConfigDir().resolve("log");
    }
}
