// Stand-in for the host IDE platform's ProjectManager: the default project stands for the working folder.
package com.intellij.openapi.project;

import java.nio.file.Path;

public class ProjectManager {
    private static final ProjectManager INSTANCE = new ProjectManager();
    private final Project defaultProject = new ProjectImpl(Path.of(""));

    public static ProjectManager getInstance() {
        return INSTANCE;
    }

    public Project getDefaultProject() {
        return defaultProject;
    }
}
