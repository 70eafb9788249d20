// Replacement of the remote-protocol framework's lifetimes: a lifetime ends once, runs its termination actions in
// reverse order and ends its nested lifetimes with it.
package com.jetbrains.rd.util.lifetime

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

sealed class Lifetime {
  companion object {
    val Eternal: Lifetime = LifetimeDefinition()
  }

  internal val actions = ArrayList<() -> Unit>()
  internal var alive = true

  val isAlive: Boolean get() = alive

  fun onTermination(action: () -> Unit) {
    synchronized(actions) {
      if (alive) {
        actions.add(action)
        return
      }
    }
    action()
  }

  fun onTerminationIfAlive(action: () -> Unit): Boolean {
    synchronized(actions) {
      if (!alive) return false
      actions.add(action)
      return true
    }
  }

  // A coroutine scope cancelled when this lifetime ends.
  val coroutineScope: CoroutineScope by lazy {
    CoroutineScope(SupervisorJob()).also { scope ->
      onTermination { scope.coroutineContext[Job]?.cancel() }
    }
  }

  // Runs opening while alive and termination when this lifetime ends; returns null if it had ended already.
  fun <T> bracketIfAlive(opening: () -> T, terminationAction: () -> Unit): T? {
    synchronized(actions) {
      if (!alive) return null
      val result = opening()
      actions.add(terminationAction)
      return result
    }
  }

  fun <T> bracketOrThrow(opening: () -> T, closing: () -> Unit): T {
    if (!isAlive) throw CancellationException("Lifetime is not alive")
    val result = opening()
    onTermination(closing)
    return result
  }

  fun <T> executeIfAlive(action: () -> T): T? = if (isAlive) action() else null

  fun createNested(): LifetimeDefinition {
    val nested = LifetimeDefinition()
    onTermination { nested.terminate() }
    return nested
  }
}

val Lifetime.isNotAlive: Boolean get() = !isAlive

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
val Lifetime.isAlive: Boolean get() = alive

class LifetimeDefinition : Lifetime() {
  val lifetime: Lifetime get() = this

  fun terminate(supportsTerminationUnderExecuting: Boolean = false) {
    if (this === Eternal) return
    val toRun = synchronized(actions) {
      if (!alive) return
      alive = false
      actions.toList().also { actions.clear() }
    }
    toRun.asReversed().forEach { it() }
  }
}
