// Stand-in for the host IDE platform's Project: an opened project folder with its project services.
package com.intellij.openapi.project;

import com.intellij.openapi.components.ComponentManager;

public interface Project extends ComponentManager {
    String getName();

    String getBasePath();
}
