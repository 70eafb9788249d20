// Replacement of the remote-protocol framework's RdCall: a request a client makes, answered by the handler set here.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.util.lifetime.Lifetime

class RdCall<TReq, TRes> {
  private var handler: (suspend (Lifetime, TReq) -> TRes)? = null

  fun setSuspend(handler: suspend (Lifetime, TReq) -> TRes) {
    this.handler = handler
  }

  suspend fun startSuspending(lifetime: Lifetime, request: TReq): TRes =
    (handler ?: error("No handler set"))(lifetime, request)
}
