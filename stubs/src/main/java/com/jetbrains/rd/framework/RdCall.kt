// Replacement of the remote-protocol framework's RdCall: a call answered by the handler the other side set; with
// no handler set the call fails.
package com.jetbrains.rd.framework

class RdCall<TReq, TRes> {
  @Volatile
  private var handler: (suspend (TReq) -> TRes)? = null

  fun set(handler: suspend (TReq) -> TRes) {
    this.handler = handler
  }

  suspend fun startSuspending(request: TReq): TRes {
    val current = handler ?: throw IllegalStateException("No handler for the call")
    return current(request)
  }
}
