// Replacement of the remote-protocol framework's RdCall: a call answered by the handler set on the other end.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

class RdCall<TReq, TRes> {
  @Volatile
  private var handler: (suspend (Lifetime, TReq) -> TRes)? = null

  fun set(handler: (Lifetime, TReq) -> RdTask<TRes>) {
    this.handler = { lifetime, request -> handler(lifetime, request).await() }
  }

  fun setSuspend(handler: suspend (Lifetime, TReq) -> TRes) {
    this.handler = handler
  }

  suspend fun startSuspending(lifetime: Lifetime, request: TReq): TRes =
    (handler ?: error("No handler is set for the call"))(lifetime, request)

  suspend fun startSuspending(request: TReq): TRes {
    val lifetime = LifetimeDefinition()
    try {
      return startSuspending(lifetime, request)
    }
    finally {
      lifetime.terminate()
    }
  }
}
