package com.intellij.platform.split.connection.buffered

import com.intellij.platform.split.connection.impl.protocol.buffered.FrameCodec
import com.intellij.platform.split.connection.property.protocol.buffered.Frame
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import java.nio.channels.ByteChannel

/**
 * Frames read from a byte channel: [ConnectionWatcher] pumps them into [frames]; a failure goes to [errors].
 */
class BufferedConnection(val name: String, internal val channel: ByteChannel) {
  internal val frameQueue = Channel<Frame>(Channel.UNLIMITED)
  internal val errorQueue = Channel<Throwable>(Channel.UNLIMITED)

  val frames: ReceiveChannel<Frame> get() = frameQueue
  val errors: ReceiveChannel<Throwable> get() = errorQueue

  internal fun readFrame(): Frame? = FrameCodec.read(channel)

  internal fun sendFrame(frame: Frame) {
    frameQueue.trySend(frame)
  }

  internal fun sendError(error: Throwable) {
    errorQueue.trySend(error)
  }
}

typealias FrameConnection = BufferedConnection

internal fun channelOf(connection: FrameConnection): ByteChannel = connection.channel

internal fun readFrameOf(connection: FrameConnection): Frame? = connection.readFrame()

internal fun sendFrameOf(connection: FrameConnection, frame: Frame) = connection.sendFrame(frame)

internal fun sendErrorOf(connection: FrameConnection, error: Throwable) = connection.sendError(error)

internal fun framesOf(connection: FrameConnection): Channel<Frame> = connection.frameQueue

internal fun errorChannelOf(connection: FrameConnection): Channel<Throwable> = connection.errorQueue
