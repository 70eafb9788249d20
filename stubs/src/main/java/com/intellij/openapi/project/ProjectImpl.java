// Stand-in for the host IDE platform's project: a folder on disk, with the project services from the plugin
// descriptor.
package com.intellij.openapi.project;

import com.intellij.openapi.components.ServiceContainer;

import java.nio.file.Path;

public class ProjectImpl extends ServiceContainer implements Project {
    private final Path baseDir;

    public ProjectImpl(Path baseDir) {
        super("project");
        this.baseDir = baseDir.toAbsolutePath().normalize();
    }

    @Override
    public String getName() {
        return baseDir.getFileName() == null ? baseDir.toString() : baseDir.getFileName().toString();
    }

    @Override
    public String getBasePath() {
        return baseDir.toString();
    }
}
