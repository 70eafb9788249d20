/*
 * Wraps an already created SocketChannel as a Connection whose observable state follows the
 * socket. runConnect finishes the connect, waits until the channel reports connected, publishes
 * ConnectionOpened, then polls until it is no longer connected and publishes ConnectionClosed, or
 * ConnectionFailed on error. The constructor logs every state change for the given lifetime and
 * registers termination work that cancels the job and closes the channel. All log and error texts
 * come from decodeString, which decodes an entry of the companion's table on first use and caches
 * it.
 */
package com.intellij.platform.split.connection.reconnect

import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.progress.ProcessCanceledException
import com.intellij.platform.split.connection.property.ConnectionClosed
import com.intellij.platform.split.connection.property.ConnectionFailed
import com.intellij.platform.split.connection.property.ConnectionOpened
import com.intellij.platform.split.connection.property.ConnectionState
import com.intellij.platform.split.connection.property.ObservableProperty
import com.intellij.platform.split.connection.settings.config.ConnectionConfig
import com.jetbrains.rd.platform.codeWithMe.util.launchAndJoinOnTerminationWithSoftCancellation
import com.jetbrains.rd.util.Maybe
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.adviseWithPrev
import java.io.IOException
import java.nio.channels.ByteChannel
import java.nio.channels.SocketChannel
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.runInterruptible

class SocketConnection(
  lifetime: Lifetime,
  name: String,
  private val channel: SocketChannel,
) : Connection {

  override val name: String = decodeString(-101144499, 101135583, 104075546388703L.toInt()) + name
  override val connected = ObservableProperty<ConnectionState>()
  /**
   * The same channel is exposed for I/O, so closing it in closeChannel also ends reads and writes
   * made through byteChannel.
   */
  override val byteChannel: ByteChannel = channel

  init {
    val seed = 104075546388703L.toInt()
    // Precondition: a closed channel makes construction fail with IllegalArgumentException before
    // any listener or termination work is registered.
    require(channel.isOpen) {
      this.name + decodeString(-101144502, 101127752, seed) + javaClass.simpleName +
      decodeString(-101144501, -101138168, seed)
    }

    // adviseWithPrev supplies the previous value as a Maybe; for the first change there is none,
    // so asNullable gives null to describeChange.
    connected.adviseWithPrev(lifetime) { old, new -> onConnectionChanged(old, new) }

    // On lifetime termination this runs ConnectionCloseLambda for this connection on
    // Dispatchers.IO, using the configured reconnect timeout and passing closeChannel as the
    // handler that receives the launched job.
    lifetime.launchAndJoinOnTerminationWithSoftCancellation(
      decodeString(-101144504, -101129094, seed),
      ConnectionConfig.settings.reconnectTimeout,
      { job -> closeChannel(job) },
      Dispatchers.IO,
    ) { ConnectionCloseLambda(this@SocketConnection)() }
  }

  private fun onConnectionChanged(old: Maybe<ConnectionState>, new: ConnectionState) {
    LOG.info(describeChange(old.asNullable, new))
  }

  /**
   * Cancels the job before closing so the work stops first; cancellation exceptions from close are
   * rethrown to propagate, while any other failure is only logged so termination can continue.
   */
  private fun closeChannel(job: Job) {
    job.cancel()

    if (channel.isOpen) {
      try {
        channel.close()
      }
      catch (e: ProcessCanceledException) {
        throw e
      }
      catch (e: CancellationException) {
        throw e
      }
      catch (e: Throwable) {
        LOG.warn(null, e)
      }
    }
  }

  /**
   * Suspends until the connection closes or fails; cancellation during the connected phase is
   * rethrown to the caller.
   */
  internal suspend fun runConnect() = connectLoop()

  private suspend fun connectLoop() {
    val seed = 60496926921574L.toInt()
    try {
      LOG.debug { name + decodeString(-1982426128, -1982402877, seed) }

      try {
        LOG.trace { name + decodeString(-1982426113, 1982430114, seed) }

        // runInterruptible lets coroutine cancellation interrupt the thread blocked in
        // finishConnect; any throwable here, cancellation included, is stored as ConnectionFailed
        // and the method returns without rethrowing.
        runInterruptible {
          channel.finishConnect()
        }
      }
      catch (e: Throwable) {
        LOG.warn(name + decodeString(-1982426114, -1982411275, seed), e)
        connected.setIfChanged(ConnectionFailed(e))
        return
      }

      LOG.trace { name + decodeString(-1982426115, -1982426287, seed) }
      // The boolean from finishConnect is not used; instead the loop polls every 10 ms until the
      // channel is connected or has been closed.
      while (!channel.isConnected && channel.isOpen) {
        delay(10.milliseconds)
      }

      // A channel closed before it connected counts as a failure, reported with a new IOException
      // rather than a closed state.
      if (!channel.isOpen) {
        LOG.trace { name + decodeString(-1982426116, 1982400346, seed) }
        connected.setIfChanged(
          ConnectionFailed(IOException(decodeString(-1982426117, 1982419554, seed)))
        )
        return
      }
      LOG.debug { name + decodeString(-1982426118, -1982408760, seed) }

      // set is used rather than setIfChanged, so the opened state is assigned even if the property
      // already holds it.
      connected.set(ConnectionOpened)

      LOG.debug { name + decodeString(-1982426119, 1982400956, seed) }

      try {
        // Polls every 50 ms; the loop ends once the channel stops reporting connected, for example
        // after closeChannel closes it.
        while (channel.isConnected) {
          delay(50.milliseconds)
        }
      }
      catch (e: Throwable) {
        LOG.debug { name + decodeString(-1982426137, 1982416308, seed) }
        connected.set(ConnectionClosed)
        throw e
      }

      LOG.debug { name + decodeString(-1982426120, 1982398780, seed) }
      connected.set(ConnectionClosed)

      LOG.debug { name + decodeString(-1982426138, -1982412484, seed) }
    }
    catch (pce: CancellationException) {
      LOG.debug { name + decodeString(-1982426139, -1982406737, seed) }
      throw pce
    }
    catch (e: Throwable) {
      LOG.warn(name + decodeString(-1982426140, -1982425571, seed) + e.message, e)

      connected.setIfChanged(ConnectionFailed(e))
    }
  }

  companion object {
    // Encoded string constants of this class and their lazily decoded forms
    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    // Key offsets chosen by the first character of an encoded string
    private val KEY_OFFSETS = intArrayOf(
      97, 155, 85, 174, 250, 229, 187, 161, 108, 177, 181, 12, 214, 232, 69, 104,
      253, 137, 22, 136, 99, 19, 218, 202, 17, 249, 21, 14, 122, 230, 94, 197,
      101, 166, 222, 40, 114, 239, 226, 92, 242, 11, 86, 51, 111, 125, 0, 234,
      95, 224, 223, 98, 115, 194, 157, 34, 172, 18, 168, 91, 119, 243, 13, 68,
      200, 113, 129, 240, 118, 50, 80, 170, 162, 15, 103, 143, 225, 83, 198, 139,
      57, 53, 179, 65, 55, 25, 26, 201, 175, 140, 191, 215, 70, 41, 184, 32,
      133, 1, 120, 5, 8, 23, 199, 235, 78, 131, 241, 159, 151, 180, 186, 63,
      254, 238, 132, 252, 247, 100, 153, 49, 163, 76, 107, 237, 150, 147, 31, 112,
      84, 128, 228, 105, 75, 182, 39, 236, 146, 193, 59, 245, 38, 134, 142, 135,
      192, 152, 6, 156, 145, 246, 208, 233, 116, 124, 82, 44, 72, 185, 29, 126,
      121, 169, 20, 88, 36, 189, 27, 47, 248, 35, 56, 45, 149, 190, 74, 167,
      164, 28, 46, 48, 117, 52, 255, 178, 87, 158, 144, 61, 160, 212, 96, 42,
      9, 7, 60, 227, 138, 204, 206, 62, 123, 195, 58, 90, 220, 171, 183, 77,
      71, 73, 130, 244, 216, 24, 209, 219, 66, 43, 37, 221, 211, 154, 16, 89,
      64, 10, 207, 165, 106, 93, 67, 231, 3, 205, 54, 173, 141, 217, 4, 148,
      109, 33, 2, 176, 102, 81, 79, 203, 251, 188, 30, 127, 213, 110, 196, 210,
    )

    /**
     * Fills 24 slots: each chunk of a source is xored per character with xorKey xor a mask cycling
     * over seven values by position, and every chunk after the first takes its length from the
     * character just before it; a second source with its own key follows, then the loop stops.
     */
    init {
      val strings = arrayOfNulls<String>(24)
      var count = 0
      var source = ""
      var sourceLength = source.length
      var chunkLength = 8
      var offset = -1
      var xorKey = 101
      var lastSource = false
      while (true) {
        offset++
        val chars = source.substring(offset, offset + chunkLength).toCharArray()
        var position = 0
        do {
          val mask = when (position % 7) {
            0 -> 64
            1 -> 126
            2 -> 110
            3 -> 105
            4 -> 57
            5 -> 89
            else -> 53
          }
          chars[position] = (chars[position].code xor (xorKey xor mask)).toChar()
          position++
        }
        while (position < chars.size)
        strings[count++] = String(chars).intern()
        offset += chunkLength
        if (offset < sourceLength) {
          chunkLength = source[offset].code
          continue
        }
        if (lastSource) {
          break
        }
        source = ""
        sourceLength = source.length
        chunkLength = 7
        offset = -1
        xorKey = 59
        lastSource = true
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(24)
    }

    /**
     * The low 16 bits of id xor seed xor 0x4091 select a slot, which must lie in 0..23. key xor
     * seed gives two bytes, the low one for even positions and the next for odd ones, each reduced
     * by the KEY_OFFSETS entry chosen by the first character's low byte and wrapped into 0..255,
     * e.g. 50 minus 200 is -150, plus 256 gives 106. After each character is decoded, its key is
     * rotated right by three bits within a byte and xored with that decoded character. The
     * interned result is cached, so later calls with the same index return it without decoding.
     */
    private fun decodeString(id: Int, key: Int, seed: Int): String {
      val index = (id xor seed xor 0x4091) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        val keyOffset = KEY_OFFSETS[chars[0].code and 0xff]
        val mixedKey = key xor seed
        var evenKey = (mixedKey and 0xff) - keyOffset
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixedKey and 0xffff) ushr 8) - keyOffset
        if (oddKey < 0) {
          oddKey += 256
        }
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          }
          else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}
