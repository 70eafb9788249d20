// Replacement of the remote-protocol framework's RdCall: a call answered by the handler the other side set; with
// no handler set the call fails.
package com.jetbrains.rd.framework

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class RdCall<TReq, TRes> {
  @Volatile
  private var handler: (suspend (TReq) -> TRes)? = null

  fun set(handler: suspend (TReq) -> TRes) {
    this.handler = handler
  }

  // Starts the call and hands its result to the handler on the scheduler, unless the lifetime ended first.
  fun startAndAdviseOn(lifetime: Lifetime, scheduler: IScheduler, request: TReq, onResult: (RdTaskResult<TRes>) -> Unit) {
    val current = handler
    val job = lifetime.coroutineScope.launch {
      val result: RdTaskResult<TRes> = try {
        if (current == null) RdTaskResult.Fault(IllegalStateException("No handler for the call")) else RdTaskResult.Success(current(request))
      }
      catch (e: CancellationException) {
        RdTaskResult.Cancelled()
      }
      catch (e: Throwable) {
        RdTaskResult.Fault(e)
      }
      scheduler.queue { if (lifetime.isAlive) onResult(result) }
    }
    lifetime.onTermination { job.cancel() }
  }

  suspend fun startSuspending(request: TReq): TRes {
    val current = handler ?: throw IllegalStateException("No handler for the call")
    return current(request)
  }
}
