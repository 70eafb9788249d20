// Stand-in for the host IDE platform's ShowSettingsUtil: there is no settings dialog here, so it logs which pages it
// would show.
package com.intellij.openapi.options;

import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.project.Project;

public class ShowSettingsUtil {
    private static final Logger LOG = Logger.getInstance(ShowSettingsUtil.class);
    private static final ShowSettingsUtil INSTANCE = new ShowSettingsUtil();

    public static ShowSettingsUtil getInstance() {
        return INSTANCE;
    }

    public void showSettingsDialog(Project project, ConfigurableGroup... groups) {
        LOG.info("Settings dialog for " + project.getName() + " with " + groups.length + " groups");
    }

    public boolean editConfigurable(Project project, Configurable configurable) {
        LOG.info("Settings page " + configurable.getDisplayName() + " for " + project.getName());
        return false;
    }
}
