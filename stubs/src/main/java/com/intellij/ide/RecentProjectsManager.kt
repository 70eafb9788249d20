// Stand-in for the host IDE platform's RecentProjectsManager listener of reopened projects.
package com.intellij.ide

import com.intellij.openapi.project.Project
import com.intellij.util.messages.Topic

interface RecentProjectsManager {
  interface LastProjectsListener {
    fun lastProjectsReopened(activeProject: Project)

    companion object {
      @JvmField
      val TOPIC: Topic<LastProjectsListener> = Topic(LastProjectsListener::class.java)
    }
  }
}
