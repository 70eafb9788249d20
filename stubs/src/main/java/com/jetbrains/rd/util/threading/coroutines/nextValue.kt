// Replacement of the remote-protocol framework's coroutine helpers for sources: wait for the next matching value.
package com.jetbrains.rd.util.threading.coroutines

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.ISource
import kotlinx.coroutines.CompletableDeferred

suspend fun <T> ISource<T>.nextValue(condition: (T) -> Boolean = { true }): T {
  val result = CompletableDeferred<T>()
  val lifetime = LifetimeDefinition()
  try {
    advise(lifetime) { if (condition(it)) result.complete(it) }
    return result.await()
  }
  finally {
    lifetime.terminate()
  }
}
