// Replacement of the remote-protocol framework's IScheduler: runs the actions it is given.
package com.jetbrains.rd.util.reactive

interface IScheduler {
  object Direct : IScheduler {
    override fun queue(action: () -> Unit) = action()
    override val isActive: Boolean get() = true
  }

  fun queue(action: () -> Unit)

  val isActive: Boolean
}
