/*
 * Captures a host and a rearrange request so reordering the actions can be invoked later.
 */
package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.AsyncActionGroupExpandResponse
import com.jetbrains.rd.ide.model.AsyncActionRearrangeRequest

internal class BindWithModelRearrange(private val host: BackendAsyncActionHost, private val request: AsyncActionRearrangeRequest) {
  /**
   * The result uses the same response type as group expansion.
   */
  suspend operator fun invoke(): AsyncActionGroupExpandResponse {
    return host.rearrangeActions(request)
  }
}
