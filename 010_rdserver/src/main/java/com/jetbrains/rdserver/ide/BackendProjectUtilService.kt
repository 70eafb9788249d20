/*
 * Routes project window focus requests by client: the current client's project session decides
 * whether the platform focuses the window locally or the request is forwarded over that session's
 * protocol model.
 */
package com.jetbrains.rdserver.ide

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.impl.ProjectUtilService
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.projectViewModel
import com.jetbrains.rdserver.core.getProtocolModel

class BackendProjectUtilService(project: Project) : ProjectUtilService(project) {
    override fun focusProjectWindow(stealFocusIfAppInactive: Boolean) {
        val session = ClientSessionsManager.getProjectSession(project, ClientId.current)
        // A null session means the current client has no session in this project, so it falls back
        // to the base behavior, just like a local session.
        if (session == null || session.isLocal) {
            super.focusProjectWindow(stealFocusIfAppInactive)
        } else {
            // The stealFocusIfAppInactive flag is sent as the signal's value.
            session.getProtocolModel().projectViewModel.focusProjectWindow.fire(stealFocusIfAppInactive)
        }
    }
}
