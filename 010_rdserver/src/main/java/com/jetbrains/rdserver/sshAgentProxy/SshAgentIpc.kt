package com.jetbrains.rdserver.sshAgentProxy

import java.io.Closeable
import java.io.InputStream
import java.io.OutputStream

// A local endpoint (socket or pipe) where ssh clients on the host reach the forwarded agent
abstract class SshAgentIpc(val key: String) : Closeable {
  class Streams(val inputStream: InputStream, val outputStream: OutputStream, private val onClose: () -> Unit) : Closeable {
    override fun close() {
      onClose()
    }
  }

  abstract fun open()

  abstract val isOpen: Boolean

  // Waits for the next ssh client
  abstract fun accept(): Streams

  // Who is on the other end of the last accepted connection, when the system tells
  abstract val requesterProcessInfo: String?

  // Removes what open() left on the system
  abstract fun cleanup()
}
