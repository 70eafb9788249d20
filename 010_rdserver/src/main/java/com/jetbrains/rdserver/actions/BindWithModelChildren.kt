/*
 * Captures a host and an update request so the child-registration lookup can be invoked later.
 */
package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.ActionRegistrationModel
import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest

internal class BindWithModelChildren(private val host: BackendAsyncActionHost, private val request: AsyncActionUpdateRequest) {
  /**
   * Suspends until the host answers.
   */
  suspend operator fun invoke(): List<ActionRegistrationModel> {
    return host.getChildren(request)
  }
}
