package com.intellij.platform.split.connection.network.turn

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import org.ice4j.TransportAddress
import java.util.concurrent.TimeUnit

/**
 * An allocation on the TURN server: the relayed address lives until the allocation expires or [lifetime] ends.
 */
class TurnAllocation(val relayedAddress: TransportAddress, val lifetime: LifetimeDefinition, lifetimeSeconds: Int) {
  @Volatile
  private var expiresAt: Long = deadline(lifetimeSeconds)

  fun updateLifetime(lifetimeSeconds: Int) {
    expiresAt = deadline(lifetimeSeconds)
    if (lifetimeSeconds == 0) lifetime.terminate()
  }

  /** True within the last minute of the allocation, or the last half of a shorter one. */
  val isRefreshRequired: Boolean
    get() = System.nanoTime() > expiresAt

  private fun deadline(lifetimeSeconds: Int): Long {
    val total = TimeUnit.SECONDS.toNanos(lifetimeSeconds.toLong())
    val margin = minOf(TimeUnit.MINUTES.toNanos(1), total / 2)
    return System.nanoTime() + total - margin
  }
}
