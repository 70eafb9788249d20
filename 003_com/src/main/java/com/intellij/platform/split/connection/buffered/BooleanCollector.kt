package com.intellij.platform.split.connection.buffered

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes the upstream's values on to [downstream].
 */
class BooleanCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    downstream.emit(value)
  }
}
