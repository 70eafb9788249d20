// Replacement of the remote-protocol framework's RdTask: the answer to a call, set once.
package com.jetbrains.rd.framework.impl

import kotlinx.coroutines.CompletableDeferred

class RdTask<T> {
  private val result = CompletableDeferred<T>()

  fun set(value: T) {
    result.complete(value)
  }

  val isSucceeded: Boolean get() = result.isCompleted

  suspend fun await(): T = result.await()
}
