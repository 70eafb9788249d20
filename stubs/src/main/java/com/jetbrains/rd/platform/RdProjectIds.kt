// Stand-in for the host IDE platform's project ids on the protocol: a project's id is its name.
package com.jetbrains.rd.platform

import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.RdProjectId

fun Project.getOrCreateRdProjectId(): RdProjectId = RdProjectId(name)

val Project.rdProjectId: RdProjectId get() = getOrCreateRdProjectId()
