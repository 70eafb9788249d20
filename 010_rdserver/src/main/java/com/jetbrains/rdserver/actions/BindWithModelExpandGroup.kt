/*
 * Captures a host and an update request so the group expansion can be invoked later.
 */
package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.AsyncActionGroupExpandResponse
import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest

internal class BindWithModelExpandGroup(private val host: BackendAsyncActionHost, private val request: AsyncActionUpdateRequest) {
  /**
   * Invoked as a function, it suspends in the host call.
   */
  suspend operator fun invoke(): AsyncActionGroupExpandResponse {
    return host.expandGroup(request)
  }
}
