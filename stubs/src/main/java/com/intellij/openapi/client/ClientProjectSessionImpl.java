// Stand-in for the host IDE platform's client project session: one client in one project, with its own instances of
// the project services registered for clients in the plugin descriptor.
package com.intellij.openapi.client;

import com.intellij.openapi.components.ServiceContainer;
import com.intellij.openapi.project.Project;

public class ClientProjectSessionImpl extends ServiceContainer implements ClientProjectSession {
    private final ClientAppSession appSession;
    private final Project project;

    public ClientProjectSessionImpl(ClientAppSession appSession, Project project) {
        super("project");
        this.appSession = appSession;
        this.project = project;
    }

    @Override
    public Project getProject() {
        return project;
    }

    @Override
    public ClientAppSession getAppSession() {
        return appSession;
    }
}
