// Stand-in for the host IDE platform's ShowSettingsUtilImpl: no settings pages are registered here.
package com.intellij.ide.actions;

import com.intellij.openapi.options.ConfigurableGroup;
import com.intellij.openapi.project.Project;

public final class ShowSettingsUtilImpl {
    private ShowSettingsUtilImpl() {
    }

    public static ConfigurableGroup[] getConfigurableGroups(Project project, boolean withIdeSettings) {
        return new ConfigurableGroup[0];
    }
}
