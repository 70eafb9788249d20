package com.intellij.platform.split.connection.creator

import com.intellij.platform.split.connection.TransportType
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/**
 * A place to connect to through one kind of transport.
 */
interface ConnectionTarget {
  val name: String
  val transportType: TransportType

  suspend fun create(lifetime: Lifetime): TransportInfo

  /** Waits for a transport to this target while [lifetime] lives; null if none came. */
  suspend fun awaitTransports(lifetime: LifetimeDefinition): TransportInfo?
}
