/*
 * Forwards a path string to expandByPathSuspending on the binding, returning its Int.
 */
package com.jetbrains.rdserver.projectView

internal suspend fun BackendProjectViewPaneBinding.expandByPathAction(path: String): Int = expandByPathSuspending(path)
