// Stand-in for the host IDE platform's HyperlinkInfo: what a console hyperlink does when clicked.
package com.intellij.execution.filters

import com.intellij.openapi.project.Project

fun interface HyperlinkInfo {
  fun navigate(project: Project)

  fun includeInOccurenceNavigation(): Boolean = true
}
