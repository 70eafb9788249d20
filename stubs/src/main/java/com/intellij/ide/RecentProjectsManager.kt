// Stand-in for the host IDE platform's RecentProjectsManager listener of reopened projects.
package com.intellij.ide

import com.intellij.openapi.project.Project

interface RecentProjectsManager {
  interface LastProjectsListener {
    fun lastProjectsReopened(activeProject: Project)
  }
}
