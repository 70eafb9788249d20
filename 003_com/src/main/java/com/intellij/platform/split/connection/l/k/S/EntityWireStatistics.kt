package com.intellij.platform.split.connection.l.k.S

import java.util.concurrent.atomic.AtomicLong

/** Wire statistics of one protocol entity: bytes and messages it sent and received. */
class EntityWireStatistics(val rdid: Long) {
  val bytesSent = AtomicLong()
  val bytesReceived = AtomicLong()
  val messages = AtomicLong()
}
