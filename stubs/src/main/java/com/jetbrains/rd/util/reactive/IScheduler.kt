// Replacement of the remote-protocol framework's IScheduler: runs the actions it is given.
package com.jetbrains.rd.util.reactive

interface IScheduler {
  fun queue(action: () -> Unit)

  val isActive: Boolean
}
