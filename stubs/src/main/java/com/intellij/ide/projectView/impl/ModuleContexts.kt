// Stand-in for the host IDE platform's module-context helpers of the project view: the modules selected elements stand for.
package com.intellij.ide.projectView.impl

import com.intellij.openapi.module.Module
import com.intellij.openapi.project.Project

fun moduleContext(project: Project, element: Any?): Module? = element as? Module

fun moduleContexts(project: Project, elements: Array<out Any>): List<Module> = elements.filterIsInstance<Module>()
