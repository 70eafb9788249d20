// Replacement of the remote-protocol framework's IScheduler: runs what it is given.
package com.jetbrains.rd.util.reactive

fun interface IScheduler {
  fun queue(action: () -> Unit)

  object Direct : IScheduler {
    override fun queue(action: () -> Unit) = action()
  }
}
