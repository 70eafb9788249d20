/*
 * Keeps an ordered, resumable stream of frames between two ends over a transport that can be
 * detached and replaced. Sequenced frames given to sendFrame go into an unlimited outbox. A
 * coroutine started in init drains the outbox, numbers each frame, keeps it in a pending queue
 * that also counts payload bytes, and writes it only while a transport is attached and no resend
 * is running. Incoming frames passed to acceptFrame release the pending frames the remote has
 * confirmed and advance the received number. After setTransport, sendQueuedFrames runs a reset
 * handshake and rewrites the unconfirmed frames, while disconnect detaches the transport but keeps
 * numbering and pending frames.
 */
package com.intellij.platform.split.connection.property

import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.getOrLogException
import com.intellij.openapi.diagnostic.trace
import com.intellij.platform.split.connection.property.protocol.buffered.AckFrame
import com.intellij.platform.split.connection.property.protocol.buffered.DataFrame
import com.intellij.platform.split.connection.property.protocol.buffered.Frame
import com.intellij.platform.split.connection.property.protocol.buffered.ResetFrame
import com.intellij.platform.split.connection.property.protocol.buffered.ResetReplyFrame
import com.intellij.platform.split.connection.property.protocol.buffered.SequencedFrame
import com.intellij.platform.split.connection.reconnect.Endpoint
import com.intellij.platform.split.connection.reconnect.PingDelaySink
import com.intellij.platform.split.connection.creator.TransportInfo
import com.intellij.platform.split.connection.settings.retry.ConnectionConfig
import com.jetbrains.rd.platform.codeWithMe.util.launchAndJoinOnTerminationWithSoftCancellation
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import java.io.IOException
import java.nio.channels.ClosedChannelException
import java.util.concurrent.CancellationException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.coroutineContext

/**
 * Manages the lifecycle of a single split connection and its transport integration.
 */
class SplitConnection(
  lifetime: Lifetime,
  connectionId: String,
  isResumable: Boolean,
) : Endpoint {

  /**
   * Built from a decoded prefix plus connectionId; it begins every log line and is returned by
   * getName.
   */
  private val name: String = decodeString(916403259, 916392032, 111592756697787L.toInt()) + connectionId + ""
  /**
   * Outgoing numbering starts at 1 and is advanced only inside the sender loop under sendMutex, so
   * numbers follow outbox order.
   */
  private val nextSequenceNumber = AtomicInteger(1)
  /**
   * Highest number accepted from the remote; 0 means nothing has been received yet, so the first
   * expected frame is 1. It travels as the confirmed number in sendBytes frames and in ResetFrame.
   */
  private val receivedSequence = AtomicInteger(0)
  /**
   * Frames kept in numbering order from the moment they are numbered until the remote confirms
   * them; confirmFrames removes from the head and sendQueuedFrames rewrites them after a
   * reconnect.
   */
  private val pendingFrames = LinkedBlockingQueue<SequencedFrame>()
  /**
   * Sum of payloadSize over pendingFrames, kept in step by enqueue and dequeueFrame.
   */
  private val pendingBytes = AtomicLong(0)
  private val channelId = if (isResumable) {
    ""
  }
  else {
    ""
  }
  /**
   * Unlimited capacity means trySend in enqueueOn does not fail for lack of room; it fails once
   * the outbox is closed on termination.
   */
  private val outbox = Channel<SequencedFrame>(Channel.UNLIMITED)
  private val transport = AtomicReference<TransportInfo?>(null)
  /**
   * Shared by the sender loop and the resend loop so freshly numbered frames never interleave with
   * resent ones on the wire.
   */
  private val sendMutex = Mutex()
  /**
   * Non-null from setTransport until sendQueuedFrames finishes its resend; while it is set the
   * sender loop only queues frames, leaving their writing to the resend.
   */
  private val lastTransport = AtomicReference<TransportInfo?>(null)

  /**
   * Numbers the frames submitted to the outbox, keeps them until they are confirmed
   * and writes them while a transport is attached. The outbox is closed on termination.
   */
  init {
    // Runs the sender on the IO dispatcher for the given lifetime; on termination the outbox is
    // closed, which ends the for loop below.
    lifetime.launchAndJoinOnTerminationWithSoftCancellation(
      decodeString(916403258, -916401129, 111592756697787L.toInt()),
      ConnectionConfig.retryTimeout.value,
      { outbox.close() },
      Dispatchers.IO,
    ) {
      for (frame in outbox) {
        sendMutex.withLock {
          // The sequence number given at submit time is overwritten here; for example three frames
          // from sendBytes become 1, 2 and 3 in outbox order, keeping their confirmed numbers.
          val numbered = frame.copy(sequenceNumber = nextSequenceNumber.getAndIncrement())
          // Queued before writing, so a frame whose write fails or is skipped stays pending and
          // can be resent later.
          enqueue(numbered)
          // Example: after setTransport but before the resend clears lastTransport, the frame is
          // only queued; the resend, which holds the same mutex, writes it.
          if (transport.get() != null && lastTransport.get() == null) {
            writeFrame(numbered)
          }
        }
      }
    }
  }

  override fun getName(): String = name

  /**
   * Fails through error while detached, so ack, data, receive and write paths all throw when no
   * transport is set.
   */
  private fun requireTransport(): TransportInfo {
    return transport.get()
           ?: error(name + decodeString(635857256, -635860839, 139256360470510L.toInt()))
  }

  private fun currentSession(): PingDelaySink = requireTransport().session

  /**
   * Total payload size of the frames not yet confirmed by the remote end.
   */
  fun getPendingBytes(): Long = pendingBytes.get()

  /**
   * Attaches the supplied transport to the connection.
   */
  fun setTransport(transportInfo: TransportInfo) {
    // lastTransport is set first so that a sender loop seeing the new transport also sees a resend
    // in progress and does not write ahead of it.
    lastTransport.set(transportInfo)
    transport.set(transportInfo)
  }

  /**
   * Wraps `bytes` with the latest remote sequence number and forwards it for delivery.
   */
  fun sendBytes(bytes: ByteArray) {
    // The 0 is replaced in the sender loop; the current received number tells the remote which of
    // its frames it may drop.
    sendFrame(SequencedFrame(0, receivedSequence.get(), bytes))
  }

  /**
   * Sends `frame` to the remote end; sequenced frames are queued in the outbox.
   */
  fun sendFrame(frame: Frame) {
    val key = 8164945455928L.toInt()
    // DataFrame and AckFrame are written directly when the session is open, skipping numbering and
    // the pending queue; SequencedFrame goes through the outbox; any other frame is only logged as
    // an error.
    when (frame) {
      is DataFrame -> sendMessageFrame(frame)
      is SequencedFrame -> submitFrame(frame)
      is AckFrame -> sendAckFrame(frame)
      else -> ConnectionLogs.logger().error(
        decodeString(212600242, 212624715, key) + DataFrame::class.simpleName +
        decodeString(212600243, 212599927, key) + SequencedFrame::class.simpleName +
        decodeString(212600240, 212620633, key) + frame +
        decodeString(212600241, -212626773, key)
      )
    }
  }

  private fun sendAckFrame(frame: AckFrame) {
    // A closed session drops the ack without error; a missing transport throws instead.
    if (requireTransport().session.isOpen) {
      writeFrame(frame)
    }
  }

  private fun sendMessageFrame(frame: DataFrame) {
    // Same open check as for acks; the frame is neither queued nor retried if the session is
    // closed.
    if (requireTransport().session.isOpen) {
      val key = 37966003509131L.toInt()
      ConnectionLogs.logger().trace {
        name + decodeString(-1507362555, 1507384421, key) + channelId +
        decodeString(-1507362556, 1507392053, key) + frame
      }
      writeFrame(frame)
    }
  }

  private fun submitFrame(frame: SequencedFrame) {
    enqueueOn(frame)
  }

  /**
   * Receives the next frame from the current transport session.
   */
  suspend fun receiveFrame(): DataFrame {
    val key = 80371441666709L.toInt()
    ConnectionLogs.logger().trace {
      name + decodeString(-281320423, -281326670, key) + transport.get()?.name
    }
    // The inner catch warns for all failures except cancellation, the outer one traces every
    // failure; both rethrow, so the caller still sees the original exception.
    val frame = try {
      try {
        // Reads from the session of the transport attached at this moment and throws if none is
        // attached.
        currentSession().receive()
      }
      catch (e: Throwable) {
        if (e !is CancellationException) {
          ConnectionLogs.logger().warn(e)
        }
        throw e
      }
    }
    catch (e: Throwable) {
      ConnectionLogs.logger().trace { name + decodeString(-281320441, 281344159, key) }
      throw e
    }
    ConnectionLogs.logger().trace { name + decodeString(-281320424, 281329936, key) }
    return frame
  }

  /**
   * Handles a sequenced frame from the remote end and reports whether it is newer than the last one received.
   */
  fun acceptFrame(frame: SequencedFrame): Boolean {
    val key = 64098395283614L.toInt()
    ConnectionLogs.logger().trace {
      name + decodeString(303336975, -303344686, key) + channelId +
      decodeString(303336968, -303344973, key) + frame
    }
    // Confirmation is handled before the sequence check, so even a stale or duplicate frame
    // releases pending frames.
    processSentFrame(frame)
    val accepted = updateRemoteSequence(frame)
    ConnectionLogs.logger().trace { name + decodeString(303336969, -303344321, key) + accepted }
    return accepted
  }

  /**
   * Waits until a transport is attached again, checking every [delayMs], for at most [timeoutMs]; false on timeout.
   */
  suspend fun awaitReconnect(delayMs: Long, timeoutMs: Long): Boolean =
    withTimeoutOrNull(timeoutMs) {
      // Example: delayMs 100 and timeoutMs 1000 give about ten checks; if no transport appears,
      // withTimeoutOrNull yields null and the result is false.
      while (transport.get() == null) delay(delayMs)
      true
    } ?: false

  /**
   * Detach current transport keeping sequence and pending state to be resumed later.
   */
  fun disconnect() {
    ConnectionLogs.logger().info(name + decodeString(885935198, -885948349, 129476970029770L.toInt()))
    // Numbering, received sequence and pending frames are untouched, so a later setTransport and
    // sendQueuedFrames can continue the stream.
    clearTransports()
  }

  private fun enqueueOn(frame: SequencedFrame) {
    offerFrame(outbox.trySend(frame))
  }

  /**
   * A failure that carries a cause, such as sending after the outbox was closed, is rethrown to
   * the caller; success needs no action.
   */
  private fun offerFrame(result: ChannelResult<Unit>) {
    result
      .onSuccess { }
      .onFailure { if (it != null) throw it }
  }

  private fun writeFrame(frame: Frame) {
    val key = 18797207085502L.toInt()
    ConnectionLogs.logger().trace {
      name + decodeString(-1864790229, 1864777584, key) + channelId +
      decodeString(-1864790236, -1864792436, key) + frame
    }
    // Input and output failures are logged as warnings and swallowed, leaving any pending copy for
    // a later resend; any other throwable is logged and rethrown.
    try {
      currentSession().send(frame)
    }
    catch (throwable: Throwable) {
      when (throwable) {
        is ClosedChannelException, is IOException -> {
          ConnectionLogs.logger().warn(name + decodeString(-1864790235, -1864781772, key) + throwable.message, throwable)
          ConnectionLogs.logger().warn(name + decodeString(-1864790234, -1864769477, key))
        }
        else -> {
          ConnectionLogs.logger().error(name + decodeString(-1864790233, 1864783883, key) + throwable.message)
          throw throwable
        }
      }
    }
  }

  private fun processSentFrame(frame: SequencedFrame) {
    ConnectionLogs.logger().trace { decodeString(-1526935428, 1526939393, 124900416995042L.toInt()) + frame }
    confirmFrames(frame.confirmedNumber)
  }

  private fun updateRemoteSequence(frame: SequencedFrame): Boolean {
    val key = 29134000105927L.toInt()
    // A gap is only warned about; the decision to accept comes from the comparison below.
    if (receivedSequence.get() + 1 != frame.sequenceNumber) {
      ConnectionLogs.logger().warn(
        name + decodeString(1236944728, 1236942531, key) + channelId +
        decodeString(1236944731, 1236930799, key) + (receivedSequence.get() + 1) +
        decodeString(1236944730, 1236927207, key) + frame.sequenceNumber + ""
      )
    }
    // Example: received 4 and incoming 7 warns about the gap, stores 7 and returns true; incoming
    // 3 warns twice and returns false without changing the state.
    if (receivedSequence.get() < frame.sequenceNumber) {
      ConnectionLogs.logger().trace {
        name + decodeString(1236944741, 1236952987, key) + receivedSequence.get() +
        decodeString(1236944740, -1236939437, key) + frame.sequenceNumber + ""
      }
      receivedSequence.set(frame.sequenceNumber)
      return true
    }
    ConnectionLogs.logger().warn(
      name + decodeString(1236944743, -1236937617, key) + receivedSequence.get() +
      decodeString(1236944742, -1236936740, key) + frame.sequenceNumber +
      decodeString(1236944737, -1236944952, key)
    )
    return false
  }

  /**
   * Exchanges reset frames with the remote end and resends the frames it has not confirmed yet.
   */
  suspend fun sendQueuedFrames(originalTransport: TransportInfo) {
    val key = 30711181142504L.toInt()
    ConnectionLogs.logger().info(name + decodeString(-2130016433, 2130002705, key) + pendingFrames.size)
    // Tells the remote the last number received here so it knows where to resume.
    sendFrame(ResetFrame.create(receivedSequence.get()))
    val reply = receiveFrame()
    // The very next frame on the session must be the reply; anything else ends the handshake with
    // an exception.
    if (reply !is ResetReplyFrame) {
      error(decodeString(-2130016436, 2129998602, key) + reply + "")
    }
    ConnectionLogs.logger().debug { name + decodeString(-2130016435, 2130000324, key) + reply.confirmedNumber }
    // Drops frames the remote already holds, so only unconfirmed ones are rewritten.
    confirmFrames(reply.confirmedNumber)
    // Holding the mutex makes the sender loop wait, so frames it numbers meanwhile are written
    // only after the resend.
    sendMutex.withLock {
      pendingFrames.forEachIndexed { index, frame ->
        ConnectionLogs.logger().debug {
          name + decodeString(-2130016446, -2129996897, key) + (index + 1) +
          decodeString(-2130016445, 2130001021, key) + channelId +
          decodeString(-2130016448, -2130008385, key) + frame
        }
        // Stops if another transport replaced this one or the coroutine is no longer active; the
        // return leaves the whole function, releases the lock and leaves lastTransport as it is.
        if (transport.get() != originalTransport || !coroutineContext.isActive) {
          return
        }
        // A failed write is logged and the loop goes on with the next frame.
        runCatching { writeFrame(frame) }.getOrLogException(ConnectionLogs.logger())
      }
      // Cleared only if still the transport this resend started with, so a newer setTransport
      // keeps holding writes for its own resend.
      lastTransport.compareAndExchange(originalTransport, null)
    }
  }

  private fun confirmFrames(remoteFrameConfirmedNumber: Int) {
    val key = 47191296728416L.toInt()
    // Walks from the oldest frame. Example: pending 3, 4, 5 with confirmed 4 drops 3, then drops 4
    // and stops, keeping 5; confirmed 2 with pending 3 removes nothing; an empty queue is a no-op.
    while (pendingFrames.isNotEmpty()) {
      val candidate = peekFrame()
      when {
        // The remote end confirmed exactly this frame.
        candidate.sequenceNumber == remoteFrameConfirmedNumber -> {
          dequeueFrame()
          return
        }
        // The frame is not confirmed yet.
        candidate.sequenceNumber >= remoteFrameConfirmedNumber -> {
          ConnectionLogs.logger().trace {
            name + decodeString(-1803930625, -1803924892, key) + channelId +
            decodeString(-1803930676, 1803918148, key) + remoteFrameConfirmedNumber +
            decodeString(-1803930675, 1803927143, key) + candidate.sequenceNumber +
            decodeString(-1803930627, -1803913664, key) + remoteFrameConfirmedNumber + ""
          }
          return
        }
        // A frame with a lower number has already been confirmed. Clean-up the frame.
        else -> {
          ConnectionLogs.logger().trace {
            name + decodeString(-1803930625, -1803924892, key) + channelId +
            decodeString(-1803930674, -1803931302, key) + remoteFrameConfirmedNumber +
            decodeString(-1803930673, 1803912441, key) + candidate.sequenceNumber +
            decodeString(-1803930627, -1803913664, key) + remoteFrameConfirmedNumber + ""
          }
          dequeueFrame()
        }
      }
    }
  }

  private fun enqueue(frame: SequencedFrame) {
    ConnectionLogs.logger().trace { name + decodeString(-2065147892, 2065144923, 110284105070270L.toInt()) + frame }
    pendingFrames.offer(frame)
    // Counts the payload together with the offer so getPendingBytes matches the queue contents.
    pendingBytes.addAndGet(frame.payloadSize.toLong())
  }

  private fun dequeueFrame(): SequencedFrame {
    // Called only after confirmFrames has checked that the queue is not empty, so a frame is
    // returned.
    val poll = pendingFrames.poll()
    pendingBytes.addAndGet(-poll.payloadSize.toLong())
    return poll
  }

  private fun peekFrame(): SequencedFrame = pendingFrames.peek()

  private fun clearTransports() {
    // With both cleared the sender loop stops writing and requireTransport throws until
    // setTransport is called.
    transport.set(null)
    lastTransport.set(null)
  }

  private companion object {
    /**
     * Seven entries cycled by character position when unpack unmasks an entry.
     */
    private val MASK = intArrayOf(112, 30, 18, 94, 58, 51, 28)

    /**
     * Indexed by the low byte of an entry's first character to give the starting offset for its
     * byte keys.
     */
    private val PERMUTATION = intArrayOf(
      248, 175, 91, 220, 203, 192, 149, 34, 182, 7,
      99, 90, 87, 200, 126, 195, 52, 51, 146, 59,
      105, 111, 231, 254, 84, 223, 45, 135, 75, 110,
      23, 94, 8, 66, 196, 54, 178, 125, 158, 137,
      120, 138, 250, 197, 253, 244, 148, 79, 43, 78,
      187, 97, 56, 19, 83, 13, 229, 242, 215, 139,
      205, 28, 118, 0, 170, 252, 86, 49, 154, 159,
      189, 202, 2, 179, 157, 221, 152, 165, 190, 128,
      183, 153, 30, 222, 81, 112, 89, 194, 15, 171,
      173, 108, 95, 191, 209, 210, 109, 160, 21, 243,
      207, 162, 174, 249, 238, 80, 117, 85, 240, 31,
      122, 150, 35, 100, 188, 226, 236, 164, 33, 103,
      143, 57, 132, 134, 38, 18, 40, 60, 245, 185,
      124, 106, 241, 16, 235, 14, 247, 161, 224, 67,
      116, 48, 201, 227, 27, 213, 144, 130, 176, 96,
      115, 141, 233, 107, 25, 123, 198, 186, 58, 72,
      9, 37, 63, 140, 119, 251, 214, 17, 42, 39,
      156, 255, 136, 98, 36, 92, 237, 246, 77, 44,
      74, 217, 147, 53, 20, 29, 127, 104, 216, 168,
      219, 10, 155, 65, 234, 169, 167, 133, 62, 172,
      230, 68, 206, 131, 55, 70, 142, 93, 228, 184,
      151, 211, 64, 82, 3, 26, 88, 121, 101, 193,
      6, 181, 163, 239, 166, 71, 1, 145, 11, 41,
      177, 73, 212, 232, 5, 225, 113, 218, 102, 32,
      4, 180, 114, 12, 208, 46, 24, 199, 22, 129,
      50, 47, 204, 61, 69, 76,
    )

    /**
     * encrypted holds the unpacked raw entries; decoded caches each decoded entry by the same
     * index.
     */
    private val encrypted: Array<String?>
    private val decoded: Array<String?>

    init {
      // Fifty-one slots; the second unpack call continues at the slot where the first one stopped.
      val strings = arrayOfNulls<String>(51)
      val count = unpack(strings, 0, "", 8, 116)
      unpack(strings, count, "", 9, 46)
      encrypted = strings
      decoded = arrayOfNulls(51)
    }

    /**
     * Splits a length-prefixed blob into entries of [target], unmasking each one; returns the next free slot.
     */
    private fun unpack(target: Array<String?>, start: Int, blob: String, firstLength: Int, key: Int): Int {
      // Each entry after the first is preceded by one character giving its length, which the
      // increment at the top of the loop skips. Example: firstLength 8 reads characters 0 to 7,
      // position becomes 8, the character at 8 gives the next length, and reading resumes at 9.
      var count = start
      var position = -1
      var length = firstLength
      while (true) {
        position++
        val chars = blob.substring(position, position + length).toCharArray()
        for (i in chars.indices) {
          chars[i] = (chars[i].code xor (key xor MASK[i % 7])).toChar()
        }
        target[count++] = String(chars).intern()
        position += length
        if (position >= blob.length) {
          return count
        }
        length = blob[position].code
      }
    }

    /**
     * Lazily decodes and caches the table entry selected by [selector] and [key].
     */
    private fun decodeString(selector: Int, seed: Int, key: Int): String {
      // Only the low 16 bits of the combined value are used as the table index.
      val index = (selector xor key xor 0x6e82) and 0xffff
      if (decoded[index] == null) {
        val chars = encrypted[index]!!.toCharArray()
        val offset = PERMUTATION[chars[0].code and 0xff]
        val mixed = seed xor key
        // Two byte keys come from the low and the second byte of seed xor key, each reduced by the
        // offset and wrapped into 0 to 255.
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions use separate running keys; after each character its key is
        // rotated right by three bits within a byte and mixed with the decoded character.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Cached and interned, so each index is decoded only on its first use.
        decoded[index] = String(chars).intern()
      }
      return decoded[index]!!
    }
  }
}
