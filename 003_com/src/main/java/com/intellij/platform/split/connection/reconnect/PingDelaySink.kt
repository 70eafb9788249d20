package com.intellij.platform.split.connection.reconnect

import com.intellij.platform.split.connection.property.protocol.buffered.DataFrame
import com.intellij.platform.split.connection.property.protocol.buffered.Frame

/**
 * The frame session of a transport: frames go out through [send] and come in through [receive].
 */
interface PingDelaySink {
  val isOpen: Boolean

  suspend fun receive(): DataFrame

  fun send(frame: Frame)
}
