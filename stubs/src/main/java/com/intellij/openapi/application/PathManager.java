// Stand-in for the host IDE platform's PathManager: where the application keeps its logs.
package com.intellij.openapi.application;

import java.nio.file.Path;

public final class PathManager {
    private PathManager() {
    }

    public static String getLogPath() {
        String path = System.getProperty("idea.log.path");
        return path != null ? path : Path.of(System.getProperty("java.io.tmpdir"), "idea-logs").toString();
    }
}
