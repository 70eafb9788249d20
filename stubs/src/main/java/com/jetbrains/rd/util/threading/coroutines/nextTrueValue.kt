// Replacement of the remote-protocol framework's nextTrueValue: suspends until a boolean source says true.
package com.jetbrains.rd.util.threading.coroutines

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.ISource
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun ISource<Boolean>.nextTrueValue(): Boolean = suspendCancellableCoroutine { continuation ->
  val lifetime = LifetimeDefinition()
  continuation.invokeOnCancellation { lifetime.terminate() }
  advise(lifetime) { value ->
    if (value && lifetime.isAlive) {
      lifetime.terminate()
      continuation.resume(true)
    }
  }
}
