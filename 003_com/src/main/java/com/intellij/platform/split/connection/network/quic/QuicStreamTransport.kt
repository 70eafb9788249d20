package com.intellij.platform.split.connection.network.quic

import com.intellij.platform.split.connection.property.ObservableProperty
import java.util.concurrent.BlockingDeque

/**
 * A byte-stream transport over QUIC: chunks to send go in [getToSendQueue], received chunks come out of
 * [getReceivedQueue], and [getWakeupQueue] wakes the transport's thread.
 */
abstract class QuicStreamTransport {
  abstract fun getName(): String
  abstract fun getConnected(): ObservableProperty
  abstract fun getReceivedQueue(): BlockingDeque<ByteArray>
  abstract fun getToSendQueue(): BlockingDeque<ByteArray>
  abstract fun getWakeupQueue(): BlockingDeque<Boolean>
}
