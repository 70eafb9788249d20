// Stand-in for the host IDE platform's ProjectId: a project's identity that both sides of a session share.
package com.intellij.platform.project

import com.intellij.openapi.project.Project

data class ProjectId(val value: String)

fun Project.projectId(): ProjectId = ProjectId(name)
