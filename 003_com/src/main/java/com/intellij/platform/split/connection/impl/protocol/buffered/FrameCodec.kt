package com.intellij.platform.split.connection.impl.protocol.buffered

import com.intellij.platform.split.connection.property.protocol.buffered.AckFrame
import com.intellij.platform.split.connection.property.protocol.buffered.Frame
import com.intellij.platform.split.connection.property.protocol.buffered.ResetFrame
import com.intellij.platform.split.connection.property.protocol.buffered.ResetReplyFrame
import com.intellij.platform.split.connection.property.protocol.buffered.SequencedFrame
import com.intellij.platform.split.connection.reconnect.Connection
import java.io.EOFException
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel

/**
 * Byte form of the frames: a type byte, the body length, then the body.
 */
object FrameCodec {
  private const val SEQUENCED: Byte = 1
  private const val ACK: Byte = 2
  private const val RESET: Byte = 3
  private const val RESET_REPLY: Byte = 4
  private const val BINDING: Byte = 5
  private const val READY: Byte = 6
  private const val HEADER_SIZE = 5

  fun createBinding(transport: Connection): Frame = BindingFrame(transport.name)

  /**
   * Reads the next frame; null when the channel ends between frames.
   */
  fun read(channel: ReadableByteChannel): Frame? {
    val header = ByteBuffer.allocate(HEADER_SIZE)
    if (!readFully(channel, header, allowEnd = true)) return null
    header.flip()
    val type = header.get()
    val length = header.getInt()
    if (length < 0) throw IOException("Bad frame length $length")
    val body = ByteBuffer.allocate(length)
    readFully(channel, body, allowEnd = false)
    body.flip()
    return when (type) {
      SEQUENCED -> {
        val sequenceNumber = body.getInt()
        val confirmedNumber = body.getInt()
        SequencedFrame(sequenceNumber, confirmedNumber, ByteArray(body.remaining()).also { body.get(it) })
      }
      ACK -> AckFrame(body.getInt())
      RESET -> ResetFrame(body.getInt())
      RESET_REPLY -> ResetReplyFrame(body.getInt())
      BINDING -> BindingFrame(String(body.array()))
      READY -> TransportReadyState(body.get() != 0.toByte())
      else -> throw IOException("Unknown frame type $type")
    }
  }

  private fun readFully(channel: ReadableByteChannel, buffer: ByteBuffer, allowEnd: Boolean): Boolean {
    while (buffer.hasRemaining()) {
      if (channel.read(buffer) < 0) {
        if (allowEnd && buffer.position() == 0) return false
        throw EOFException()
      }
    }
    return true
  }
}
