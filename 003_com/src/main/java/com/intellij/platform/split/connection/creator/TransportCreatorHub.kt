package com.intellij.platform.split.connection.creator

import com.intellij.platform.split.connection.TransportType
import com.jetbrains.rd.util.lifetime.Lifetime

/**
 * Holds transport creators and races them for a connection.
 */
interface TransportCreatorHub {
  fun getCreators(): List<ConnectionTarget>

  fun addCreator(creator: ConnectionTarget)

  fun addCreators(creators: List<ConnectionTarget>)

  fun getCreatorsByType(transportType: TransportType): List<ConnectionTarget>

  suspend fun awaitTransports(lifetime: Lifetime): TransportInfo?
}
