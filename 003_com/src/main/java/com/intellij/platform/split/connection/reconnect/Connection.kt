package com.intellij.platform.split.connection.reconnect

import com.intellij.platform.split.connection.property.ObservableProperty
import java.nio.channels.ByteChannel

/**
 * A byte connection whose state can be observed.
 */
interface Connection {
  val name: String
  val connected: ObservableProperty
  val byteChannel: ByteChannel
}
