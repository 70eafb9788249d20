// Stand-in for the host IDE platform's ReadConstraint: a condition a read action waits for.
package com.intellij.openapi.application

import com.intellij.openapi.project.Project

interface ReadConstraint {
  fun isSatisfied(): Boolean

  companion object {
    fun withDocumentsCommitted(project: Project): ReadConstraint = object : ReadConstraint {
      override fun isSatisfied(): Boolean = true
    }
  }
}
