// Replacement of the remote-protocol framework's RdCall: a call answered by the handler set on the other end.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

class RdCall<TReq, TRes> {
  @Volatile
  private var handler: ((Lifetime, TReq) -> RdTask<TRes>)? = null

  fun set(handler: (Lifetime, TReq) -> RdTask<TRes>) {
    this.handler = handler
  }

  suspend fun startSuspending(request: TReq): TRes {
    val handler = handler ?: error("No handler is set for the call")
    val lifetime = LifetimeDefinition()
    try {
      return handler(lifetime, request).await()
    }
    finally {
      lifetime.terminate()
    }
  }
}
