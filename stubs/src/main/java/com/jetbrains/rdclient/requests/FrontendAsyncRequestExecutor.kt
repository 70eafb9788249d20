// Stand-in for the host IDE platform's FrontendAsyncRequestExecutor: queues frontend requests for the backend of a
// session; here the queue is kept in memory, and a request to execute immediately goes ahead of those queued.
package com.jetbrains.rdclient.requests

import com.intellij.openapi.components.ComponentManager
import com.jetbrains.rd.ide.model.RdRequest
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

class FrontendAsyncRequestExecutor {
  val submitted = CopyOnWriteArrayList<RdRequest>()

  @Volatile
  var lastQueuedRequest: Long = -1L
    private set

  fun submitRequest(request: FrontendSimpleRequest) {
    if (request.executeImmediately) submitted.add(0, request.createModel()) else submitted.add(request.createModel())
    lastQueuedRequest++
  }

  companion object {
    private val executors = WeakHashMap<ComponentManager, FrontendAsyncRequestExecutor>()

    @JvmStatic
    fun getInstance(session: ComponentManager): FrontendAsyncRequestExecutor =
      synchronized(executors) { executors.getOrPut(session) { FrontendAsyncRequestExecutor() } }
  }
}
