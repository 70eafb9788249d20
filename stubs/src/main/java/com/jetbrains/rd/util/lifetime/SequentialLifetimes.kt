// Replacement of the remote-protocol framework's SequentialLifetimes: each next() ends the previous lifetime.
package com.jetbrains.rd.util.lifetime

class SequentialLifetimes(private val parent: Lifetime) {
  private var current: LifetimeDefinition? = null

  @Synchronized
  fun next(): LifetimeDefinition {
    current?.terminate()
    return parent.createNested().also { current = it }
  }

  @Synchronized
  fun terminateCurrent() {
    current?.terminate()
  }
}
