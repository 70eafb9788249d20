package com.intellij.platform.split.connection.property.protocol.buffered

/**
 * A unit of the split-connection protocol.
 */
abstract class Frame

/**
 * A frame written as it is, outside the numbering: the frames a transport session delivers to its connection.
 */
abstract class DataFrame : Frame()

/**
 * Payload numbered by the sender; [confirmedNumber] is the last number the sender has received from the other end.
 */
data class SequencedFrame(val sequenceNumber: Int, val confirmedNumber: Int, val payload: ByteArray) : Frame() {
  val payloadSize: Int get() = payload.size

  override fun equals(other: Any?): Boolean =
    other is SequencedFrame && sequenceNumber == other.sequenceNumber && confirmedNumber == other.confirmedNumber &&
    payload.contentEquals(other.payload)

  override fun hashCode(): Int = 31 * (31 * sequenceNumber + confirmedNumber) + payload.contentHashCode()

  override fun toString(): String = "SequencedFrame($sequenceNumber, $confirmedNumber, ${payload.size} bytes)"
}

/**
 * Confirms the frames received up to [confirmedNumber].
 */
data class AckFrame(val confirmedNumber: Int) : Frame()

/**
 * Sent after a reconnect: the sender has received the frames up to [confirmedNumber].
 */
data class ResetFrame(val confirmedNumber: Int) : DataFrame() {
  companion object {
    fun create(confirmedNumber: Int): ResetFrame = ResetFrame(confirmedNumber)
  }
}

/**
 * The answer to a [ResetFrame]: the other end has received the frames up to [confirmedNumber].
 */
data class ResetReplyFrame(val confirmedNumber: Int) : DataFrame()
