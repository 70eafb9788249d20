// Stand-in for the host IDE platform's ActionContext: the project and offset a command runs in.
package com.intellij.modcommand

import com.intellij.openapi.project.Project

data class ActionContext(val project: Project, val offset: Int)
