/*
 * Wraps a Boolean flow and collects the upstream through a BooleanCollector built around the
 * downstream collector.
 */
package com.intellij.platform.split.connection.buffered

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFlow(private val upstream: Flow<Boolean>): Flow<Boolean> {

  @Suppress("UNCHECKED_CAST")
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    // The unchecked cast widens the collector so it fits BooleanCollector's FlowCollector<Any?>
    // parameter.
    upstream.collect(BooleanCollector(collector as FlowCollector<Any?>))
  }

}
