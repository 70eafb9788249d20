/*
 * Captures a host and an update request so the action's presentation can be computed later.
 */
package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest
import com.jetbrains.rd.ide.model.PresentationModel

internal class BindWithModelUpdateAction(private val host: BackendAsyncActionHost, private val request: AsyncActionUpdateRequest) {
  /**
   * Suspends until the host returns the presentation.
   */
  suspend operator fun invoke(): PresentationModel {
    return host.updateAction(request)
  }
}
