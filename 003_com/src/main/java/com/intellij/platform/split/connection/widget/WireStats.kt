package com.intellij.platform.split.connection.widget

/**
 * Traffic counters of a wire.
 */
interface WireStats {
  val name: String
  val sentBytes: Long
  val receivedBytes: Long
}
