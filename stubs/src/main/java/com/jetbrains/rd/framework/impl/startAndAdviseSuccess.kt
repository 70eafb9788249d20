// Replacement of the remote-protocol framework's call helper: start a call and hear only its success.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.framework.RdCall
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler

fun <TReq, TRes> RdCall<TReq, TRes>.startAndAdviseSuccess(request: TReq, onSuccess: (TRes) -> Unit) {
  startAndAdviseOn(Lifetime.Eternal, IScheduler.Direct, request) { if (it is RdTaskResult.Success) onSuccess(it.value) }
}
