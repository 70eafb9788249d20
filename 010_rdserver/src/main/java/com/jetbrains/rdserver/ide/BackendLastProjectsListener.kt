/*
 * When recent projects are reopened, tells the controller session's client which window to focus
 * by setting the solution model's focusProjectWindow to the active project's rd id.
 */
package com.jetbrains.rdserver.ide

import com.intellij.ide.RecentProjectsManager
import com.intellij.openapi.project.Project
import com.intellij.util.application
import com.jetbrains.rd.ide.model.solutionModel
import com.jetbrains.rd.platform.getRdProjectId
import com.jetbrains.rdserver.core.getProtocol
import com.jetbrains.rdserver.unattendedHost.getControllerSessionOrNull

class BackendLastProjectsListener : RecentProjectsManager.LastProjectsListener {
    override fun lastProjectsReopened(activeProject: Project) {
        // The safe calls skip the update silently when there is no controller session, protocol or
        // solution model.
        getControllerSessionOrNull(application)?.getProtocol()
            ?.solutionModel?.focusProjectWindow?.set(activeProject.getRdProjectId())
    }
}
