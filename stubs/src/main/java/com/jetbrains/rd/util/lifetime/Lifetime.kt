// Replacement of the remote-protocol framework's lifetimes: a lifetime ends once, runs its termination actions in
// reverse order and ends its nested lifetimes with it.
package com.jetbrains.rd.util.lifetime

import kotlinx.coroutines.cancel

sealed class Lifetime {
  companion object {
    val Eternal: Lifetime = LifetimeDefinition()
  }

  internal val actions = ArrayList<() -> Unit>()
  internal var alive = true

  val isAlive: Boolean get() = alive

  // A coroutine scope cancelled when the lifetime ends.
  val coroutineScope: kotlinx.coroutines.CoroutineScope by lazy {
    kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Default).also { scope ->
      if (!onTerminationIfAlive { scope.cancel() }) scope.cancel()
    }
  }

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

  // Runs opening while alive and closing when the lifetime ends; throws if the lifetime has already ended.
  fun <T> bracketOrThrow(opening: () -> T, closing: () -> Unit): T {
    if (!isAlive) throw kotlinx.coroutines.CancellationException("Lifetime is not alive")
    val result = opening()
    onTermination(closing)
    return result
  }

  // Runs opening and schedules closing if the lifetime is alive; otherwise does nothing and answers null.
  fun <T> bracketIfAlive(opening: () -> T, closing: () -> Unit): T? {
    if (!isAlive) return null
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

class LifetimeDefinition : Lifetime() {
  val lifetime: Lifetime get() = this

  fun terminate() {
    if (this === Eternal) return
    val toRun = synchronized(actions) {
      if (!alive) return
      alive = false
      actions.toList().also { actions.clear() }
    }
    toRun.asReversed().forEach { it() }
  }
}
