// Stand-in for the host IDE platform's Module: a module of a project.
package com.intellij.openapi.module;

public interface Module {
    String getName();

    String getModuleFilePath();
}
