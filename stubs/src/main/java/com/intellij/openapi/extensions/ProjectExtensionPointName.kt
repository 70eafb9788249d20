// Stand-in for the host IDE platform's ProjectExtensionPointName: extensions created for a project.
package com.intellij.openapi.extensions

import com.intellij.openapi.project.Project

class ProjectExtensionPointName<T : Any>(name: String) : ExtensionPointName<T>(name) {
  fun getExtensions(project: Project): List<T> = implementations().map {
    val takesProject = Class.forName(it).declaredConstructors.any { c -> c.parameterCount == 1 }
    if (takesProject) create(it, arrayOf(project)) else create(it, emptyArray())
  }
}
