/*
 * Forwards an Int id to expandByIdSuspending and returns Unit, ignoring any result.
 */
package com.jetbrains.rdserver.projectView

internal suspend fun BackendProjectViewPaneBinding.expandByIdAction(id: Int): Unit {
    expandByIdSuspending(id)
}
