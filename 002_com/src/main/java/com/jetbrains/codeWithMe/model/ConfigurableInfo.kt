package com.jetbrains.codeWithMe.model

import com.intellij.platform.project.ProjectId

/** A backend settings page as the client lists it. */
class ConfigurableInfo(
  val id: String,
  val displayName: String,
  val description: String?,
  val parentId: String?,
  val children: List<Any>?,
  val isTopComponentProvider: Boolean,
  val weight: Int,
  val projectId: ProjectId?,
  val className: String,
)
