// Stand-in for the host IDE platform's project ids on the protocol: a project's id and back.
package com.jetbrains.rd.platform

import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.RdProjectId
import java.util.concurrent.ConcurrentHashMap

private val projectsById = ConcurrentHashMap<String, Project>()

fun Project.getRdProjectId(): RdProjectId {
  val id = basePath ?: name
  projectsById[id] = this
  return RdProjectId(id)
}

fun RdProjectId.toProject(): Project? = projectsById[value]

fun Project.getOrCreateRdProjectId(): RdProjectId = getRdProjectId()

val Project.rdProjectId: RdProjectId
  @JvmName("rdProjectIdOf") get() = getRdProjectId()
