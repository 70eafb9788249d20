/*
 * Hands a project-view navigation request to navigateSuspending, suspends until it finishes, then
 * returns Unit.
 */
package com.jetbrains.rdserver.projectView

import com.jetbrains.codeWithMe.model.RdProjectViewNavigation

internal suspend fun BackendProjectViewPaneBinding.navigateAction(navigationRequest: RdProjectViewNavigation): Unit {
    navigateSuspending(navigationRequest)
}
