// Stand-in for the host IDE platform's UnloadedModuleDescription: a module that is configured but not loaded.
package com.intellij.openapi.module;

public interface UnloadedModuleDescription {
    String getName();
}
