package com.intellij.platform.split.connection.buffered

import com.intellij.platform.split.connection.impl.protocol.buffered.FrameCodec
import com.intellij.platform.split.connection.property.protocol.buffered.Frame
import com.intellij.platform.split.connection.wire.storage.model.WireStorage
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import java.nio.channels.ByteChannel

/**
 * Frames read from a byte channel: [ConnectionWatcher] pumps them into [frames]; a failure goes to [errors].
 * A direct wire: each frame read reaches [frames] after the delay set through [delayControl] (latency injection).
 */
class BufferedConnection(val name: String, internal val channel: ByteChannel, lifetime: Lifetime) : WireStorage.DirectWire {
  internal val frameQueue = Channel<Frame>(Channel.UNLIMITED)
  internal val errorQueue = Channel<Throwable>(Channel.UNLIMITED)
  private val delay = AtomicDelay()
  private val delayedFrames = ChannelFlags(delay)

  val frames: ReceiveChannel<Frame> get() = frameQueue
  val errors: ReceiveChannel<Throwable> get() = errorQueue

  init {
    lifetime.coroutineScope.launch { ChannelConsumer(delayedFrames)(this) }
    lifetime.onTermination { delayedFrames.close() }
  }

  override fun delayControl(): WireStorage.DelayControl = WireStorage.DelayControl { delay.delay = it }

  internal fun readFrame(): Frame? = FrameCodec.read(channel)

  internal fun sendFrame(frame: Frame) {
    delayedFrames.offer(frame) { frameQueue.trySend(it) }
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
