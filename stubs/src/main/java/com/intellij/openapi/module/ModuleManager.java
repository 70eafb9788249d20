// Stand-in for the host IDE platform's ModuleManager: the modules of a project (none here).
package com.intellij.openapi.module;

import com.intellij.openapi.project.Project;

public class ModuleManager {
    private static final ModuleManager ourInstance = new ModuleManager();

    public static ModuleManager getInstance(Project project) {
        return ourInstance;
    }

    public Module[] getModules() {
        return new Module[0];
    }

    public UnloadedModuleDescription getUnloadedModuleDescription(String moduleName) {
        return null;
    }
}
