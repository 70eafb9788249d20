/*
 * Decouples callers from a slow byte channel: write copies the caller's remaining bytes into a
 * queue and returns at once, while a daemon thread started in the constructor polls that queue,
 * waits the flush interval and hands everything queued to the wrapped channel in one gathering
 * write. A write error that is not an interrupt or closed-channel case is stored in a shared
 * failure reference, which stops the flush loop and makes later write calls rethrow it. Any write
 * error closes the channel if it is still open. Reads and close go straight to the wrapped
 * channel. When the lifetime ends, a pool task gives the flush thread a short grace period,
 * interrupts it and waits again.
 */
package com.intellij.platform.split.connection.buffered

import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.trace
import com.intellij.platform.split.connection.reconnect.Endpoint
import com.intellij.util.concurrency.AppExecutorUtil
import com.jetbrains.rd.platform.util.copyRemaining
import com.jetbrains.rd.util.RdDefaultErrorLoggerHolder
import com.jetbrains.rd.util.error
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import tlschannel.NeedsWriteException
import java.nio.ByteBuffer
import java.nio.channels.ByteChannel
import java.nio.channels.ClosedByInterruptException
import java.nio.channels.ClosedChannelException
import java.nio.channels.GatheringByteChannel
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread
import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * A channel wrapper that queues writes and flushes them to the wrapped channel from a dedicated daemon thread.
 */
class BufferedWriteChannel<T>(
  private val lifetime: Lifetime,
  private val label: String,
  private val channel: T,
  private val flushInterval: Duration,
) : Endpoint, ByteChannel where T : ByteChannel, T : GatheringByteChannel {
  /**
   * The label is appended to a decoded prefix; the result starts every log message of this
   * instance and is what getName returns.
   */
  private val name: String = decrypt(-1246606770 - 18183, -1246606770 - 447, 125547435634730L.toInt()) + label

  override fun getName(): String = name

  /**
   * LinkedBlockingQueue with default capacity, so put effectively never waits for space; callers
   * of write add to it and the flush thread is its only consumer.
   */
  private val pending: BlockingQueue<ByteBuffer> = LinkedBlockingQueue()
  /**
   * recordFailure is the only writer and nothing clears it; once set, write rethrows it and the
   * flush loop exits.
   */
  private val failure = AtomicReference<Throwable?>()

  /**
   * The thread starts at once and uses this object while construction is still running; the fields
   * it reads (name, pending, failure) are declared above this block, so they are already
   * initialised.
   */
  init {
    val flushThread = thread(name = decrypt(-1246606770 - 18190, -1246606770 + 6041, 125547435634730L.toInt()) + label,
                             isDaemon = true, priority = Thread.MAX_PRIORITY) {
      runFlushLoop(this)
    }
    // On termination the stop is handed to scheduleFlush, so the joining and waiting happen on a
    // pool thread rather than on the thread ending the lifetime.
    lifetime.onTerminationIfAlive { onTerminated(this, flushThread) }
  }

  override fun isOpen(): Boolean = channel.isOpen()

  /**
   * Only the wrapped channel is closed; the flush thread keeps running, and its next write attempt
   * fails and goes through handleWriteFailure.
   */
  override fun close() {
    TRACE_LOG.trace { "$name${decrypt(-818007870 - 44591, 818007870 + 16999, 9252177588731L.toInt())}" }
    channel.close()
  }

  override fun read(dst: ByteBuffer): Int = channel.read(dst)

  /**
   * Nothing reaches the channel here: the call rejects a closed channel or ended lifetime,
   * rethrows a recorded flush error, otherwise queues a copy and reports all remaining bytes as
   * written. Example: src with position 4 and limit 14 returns 10 and queues a 10-byte buffer.
   */
  override fun write(src: ByteBuffer): Int {
    val key = 88337818487431L.toInt()
    if (!isOpen() || lifetime.isNotAlive) {
      TRACE_LOG.trace {
        "$name${decrypt(1068875850 - 34410, 1068875850 - 43580, key)}${isOpen()}" +
        "${decrypt(1068875850 - 34407, 1068875850 - 18280, key)}${lifetime.isAlive}"
      }
      throw ClosedChannelException()
    }
    val fail = failure.get()
    if (fail != null) {
      TRACE_LOG.trace { "$name${decrypt(1068875850 - 34408, 1068875850 - 22618, key)}" }
      // The same Throwable instance is thrown to every later caller.
      throw fail
    }

    val capacity = src.remaining()
    // Returning early keeps empty buffers out of the queue.
    if (capacity <= 0) return 0
    // A private copy is queued so the caller may reuse src as soon as this returns.
    pending.put(ByteBuffer.wrap(src.copyRemaining()))

    TRACE_LOG.trace {
      "$name${decrypt(1068875850 - 34405, 1068875850 - 48330, key)}$capacity${decrypt(1068875850 - 34406, 1068875850 - 30250, key)}"
    }
    return capacity
  }

  /**
   * firstBuffer is the one the flush loop already polled; it is placed before whatever drainTo
   * takes, which keeps queue order.
   */
  private fun writePending(firstBuffer: ByteBuffer? = null) {
    val key = 116976018320583L.toInt()
    val toWrite = mutableListOf<ByteBuffer>()
    if (firstBuffer != null) toWrite.add(firstBuffer)
    pending.drainTo(toWrite)
    if (toWrite.isEmpty()) return

    try {
      val buffers = toWrite.toTypedArray()
      TRACE_LOG.trace {
        "$name${decrypt(1710987780 - 14941, -1710987780 + 20041, key)}${toWrite.sumOf { it.remaining() }}" +
        decrypt(1710987780 - 14942, -1710987780 + 27439, key)
      }

      // A gathering write may write only part of the bytes, so it repeats until no buffer has
      // bytes left. Positions advance as bytes are written, which is how handleWriteFailure later
      // sees what was not sent.
      while (toWrite.any { it.hasRemaining() }) channel.write(buffers)
    }
    catch(e: Throwable) {
      // Interrupts, closed channels and NeedsWriteException only close the channel and are not
      // recorded, so later writes see ClosedChannelException; any other error goes through
      // recordFailure first.
      if (e is ClosedByInterruptException) return handleWriteFailure(e, toWrite)
      if (e is InterruptedException) return handleWriteFailure(e, toWrite)
      if (e is ClosedChannelException) return handleWriteFailure(e, toWrite)
      if (e is NeedsWriteException) return handleWriteFailure(e, toWrite)
      recordFailure(e)
      handleWriteFailure(e, toWrite)
    }
  }

  private fun scheduleFlush(flushThread: Thread) {
    TRACE_LOG.trace { "$name${decrypt(-172881330 + 57100, 172881330 - 47111, 90447889127972L.toInt())}" }
    AppExecutorUtil.getAppExecutorService().execute { interruptAndJoin(flushThread, this) }
  }

  /**
   * Buffers that still hold bytes were drained from the queue but never reached the channel; that
   * data is dropped, not queued again.
   */
  private fun handleWriteFailure(t: Throwable, drainedBuffers: List<ByteBuffer>) {
    val key = 93339983890140L.toInt()
    TRACE_LOG.warn("$name${decrypt(-1754634090 + 36109, -1754634090 + 23476, key)}", t)
    val lostData = drainedBuffers.any { it.hasRemaining() }
    if (lostData) TRACE_LOG.warn("$name${decrypt(-1754634090 + 36106, 1754634090 - 10995, key)}")
    if (isOpen()) {
      TRACE_LOG.info("$name${decrypt(-1754634090 + 36107, -1754634090 + 6028, key)}")
      close()
    }
  }

  /**
   * An error whose message contains a certain decoded entry (case-insensitive) is only logged and
   * not stored, so it stops neither the flush loop nor later writes.
   */
  private fun recordFailure(t: Throwable) {
    val key = 121577753591235L.toInt()
    if (t.message?.contains(decrypt(-114293040 - 63511, 114293040 + 54692, key), ignoreCase = true) == true) {
      TRACE_LOG.warn("$name${decrypt(-114293040 - 63512, -114293040 - 59409, key)}${isOpen()}")
      return
    }
    TRACE_LOG.warn("$name${decrypt(-114293040 - 63509, -114293040 - 36574, key)}", t)
    failure.set(t)
  }

  companion object {
    private val packedStrings: Array<String?>
    private val stringCache: Array<String?>

    /**
     * Unpacks every segment once at class load; entries are numbered in order across segments into
     * 32 slots.
     */
    init {
      val strings = arrayOfNulls<String>(32)
      var count = 0
      // Each segment holds length-prefixed entries; the first entry's length is given separately.
      for ((data, firstLength, seed) in listOf(Triple("", 8, 57), Triple("", 55, 89))) {
        var length = firstLength
        var index = -1
        while (true) {
          index++
          val chars = data.substring(index, index + length).toCharArray()
          for (j in chars.indices) {
            // Each character is XORed with seed xor a mask chosen by its position modulo 7, so the
            // mask pattern repeats every 7 characters.
            val mask = when (j % 7) { 0 -> 5; 1 -> 29; 2 -> 67; 3 -> 7; 4 -> 72; 5 -> 75; else -> 30 }
            chars[j] = (chars[j].code xor (seed xor mask)).toChar()
          }
          strings[count++] = String(chars).intern()
          // After an entry, the character at the next position holds the following entry's length;
          // the index++ at the top of the loop then steps past it.
          index += length
          if (index >= data.length) break
          length = data[index].code
        }
      }
      packedStrings = strings
      stringCache = arrayOfNulls(32)
    }

    /**
     * Decodes an entry of the packed string table and caches the result.
     */
    private fun decrypt(index: Int, salt: Int, seed: Int): String {
      // Only the low 16 bits form the slot, so index, seed and the constant must combine to a
      // value below 32 or the array access throws.
      val slot = (index xor seed xor 0xffffb36e.toInt()) and 0xffff
      if (stringCache[slot] == null) {
        val chars = packedStrings[slot]!!.toCharArray()
        // The low byte of the first packed character picks a shift from this fixed table; 255
        // falls to else.
        val shift = when (chars[0].code and 0xff) {
          0 -> 179; 1 -> 29; 2 -> 204; 3 -> 68; 4 -> 196; 5 -> 62; 6 -> 17; 7 -> 254
          8 -> 0; 9 -> 31; 10 -> 242; 11 -> 9; 12 -> 71; 13 -> 83; 14 -> 25; 15 -> 58
          16 -> 36; 17 -> 106; 18 -> 148; 19 -> 99; 20 -> 232; 21 -> 69; 22 -> 160; 23 -> 44
          24 -> 86; 25 -> 164; 26 -> 147; 27 -> 98; 28 -> 46; 29 -> 93; 30 -> 171; 31 -> 104
          32 -> 78; 33 -> 216; 34 -> 73; 35 -> 39; 36 -> 109; 37 -> 126; 38 -> 239; 39 -> 105
          40 -> 19; 41 -> 181; 42 -> 12; 43 -> 190; 44 -> 32; 45 -> 94; 46 -> 193; 47 -> 208
          48 -> 43; 49 -> 101; 50 -> 50; 51 -> 111; 52 -> 119; 53 -> 114; 54 -> 123; 55 -> 75
          56 -> 79; 57 -> 70; 58 -> 205; 59 -> 13; 60 -> 85; 61 -> 236; 62 -> 187; 63 -> 28
          64 -> 59; 65 -> 74; 66 -> 210; 67 -> 138; 68 -> 213; 69 -> 118; 70 -> 234; 71 -> 167
          72 -> 198; 73 -> 113; 74 -> 92; 75 -> 8; 76 -> 185; 77 -> 253; 78 -> 27; 79 -> 125
          80 -> 137; 81 -> 244; 82 -> 80; 83 -> 76; 84 -> 35; 85 -> 228; 86 -> 42; 87 -> 245
          88 -> 188; 89 -> 53; 90 -> 142; 91 -> 110; 92 -> 77; 93 -> 255; 94 -> 96; 95 -> 169
          96 -> 33; 97 -> 54; 98 -> 153; 99 -> 231; 100 -> 212; 101 -> 2; 102 -> 143; 103 -> 186
          104 -> 103; 105 -> 158; 106 -> 202; 107 -> 248; 108 -> 182; 109 -> 163; 110 -> 26; 111 -> 130
          112 -> 218; 113 -> 173; 114 -> 21; 115 -> 197; 116 -> 91; 117 -> 122; 118 -> 11; 119 -> 178
          120 -> 6; 121 -> 241; 122 -> 223; 123 -> 47; 124 -> 24; 125 -> 225; 126 -> 72; 127 -> 211
          128 -> 23; 129 -> 20; 130 -> 206; 131 -> 227; 132 -> 66; 133 -> 191; 134 -> 56; 135 -> 176
          136 -> 237; 137 -> 199; 138 -> 100; 139 -> 251; 140 -> 4; 141 -> 90; 142 -> 194; 143 -> 40
          144 -> 67; 145 -> 203; 146 -> 124; 147 -> 134; 148 -> 102; 149 -> 192; 150 -> 184; 151 -> 3
          152 -> 16; 153 -> 1; 154 -> 131; 155 -> 49; 156 -> 250; 157 -> 65; 158 -> 175; 159 -> 222
          160 -> 51; 161 -> 168; 162 -> 34; 163 -> 233; 164 -> 155; 165 -> 172; 166 -> 226; 167 -> 127
          168 -> 156; 169 -> 157; 170 -> 189; 171 -> 195; 172 -> 201; 173 -> 246; 174 -> 97; 175 -> 214
          176 -> 209; 177 -> 60; 178 -> 41; 179 -> 220; 180 -> 89; 181 -> 154; 182 -> 161; 183 -> 174
          184 -> 121; 185 -> 170; 186 -> 240; 187 -> 224; 188 -> 61; 189 -> 249; 190 -> 132; 191 -> 18
          192 -> 177; 193 -> 48; 194 -> 37; 195 -> 64; 196 -> 15; 197 -> 140; 198 -> 145; 199 -> 5
          200 -> 87; 201 -> 146; 202 -> 243; 203 -> 238; 204 -> 10; 205 -> 57; 206 -> 135; 207 -> 115
          208 -> 180; 209 -> 88; 210 -> 221; 211 -> 229; 212 -> 162; 213 -> 247; 214 -> 219; 215 -> 151
          216 -> 7; 217 -> 117; 218 -> 207; 219 -> 82; 220 -> 252; 221 -> 107; 222 -> 120; 223 -> 144
          224 -> 215; 225 -> 183; 226 -> 22; 227 -> 14; 228 -> 108; 229 -> 63; 230 -> 150; 231 -> 166
          232 -> 55; 233 -> 235; 234 -> 45; 235 -> 217; 236 -> 136; 237 -> 139; 238 -> 129; 239 -> 149
          240 -> 84; 241 -> 165; 242 -> 52; 243 -> 230; 244 -> 81; 245 -> 112; 246 -> 133; 247 -> 128
          248 -> 38; 249 -> 95; 250 -> 152; 251 -> 141; 252 -> 30; 253 -> 159; 254 -> 200
          else -> 116
        }
        // salt xor seed yields two starting keys, its low byte for even positions and its next
        // byte for odd ones, each lowered by shift and wrapped into 0..255.
        val mixed = salt xor seed
        var even = (mixed and 0xff) - shift
        if (even < 0) even += 256
        var odd = ((mixed and 0xffff) ushr 8) - shift
        if (odd < 0) odd += 256
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor even).toChar()
            // The key is rotated right by 3 within 8 bits and XORed with the decoded character, so
            // each character depends on all earlier ones of the same parity.
            even = (((even ushr 3) or (even shl 5)) xor chars[j].code) and 0xff
          }
          else {
            chars[j] = (chars[j].code xor odd).toChar()
            odd = (((odd ushr 3) or (odd shl 5)) xor chars[j].code) and 0xff
          }
        }
        // Decoding runs once per slot; later calls for that slot return the cached string whatever
        // salt they pass.
        stringCache[slot] = String(chars).intern()
      }
      return stringCache[slot]!!
    }

    /**
     * Runs on the flush thread until a failure is recorded, the thread is interrupted, or an
     * unexpected error escapes.
     */
    private fun runFlushLoop(writer: BufferedWriteChannel<*>) {
      val key = 9409021671274L.toInt()
      TRACE_LOG.debug(decrypt(1251718500 - 29009, 1251718500 - 34957, key) + writer.label + decrypt(1251718500 - 29000, -1251718500 + 34243, key))
      try {
        while (true) {
          if (writer.failure.get() != null || Thread.currentThread().isInterrupted) break

          TRACE_LOG.trace { "${writer.name}${decrypt(1251718500 - 28999, 1251718500 - 34598, key)}" }
          // Returns null after 1000 ms without data; writePending(null) then only drains the queue
          // and returns at once when it is empty.
          val buffer = writer.pending.poll(1000, TimeUnit.MILLISECONDS)
          TRACE_LOG.trace { "${writer.name}${decrypt(1251718500 - 28998, 1251718500 - 35637, key)}${writer.pending.size}" }
          // Sleeping after a buffer arrives lets more writes pile up so they leave together.
          // Example: a 50 ms interval with writes every 10 ms sends the polled buffer plus about
          // five more per flush.
          Thread.sleep(writer.flushInterval.toLong(DurationUnit.MILLISECONDS))

          writer.writePending(buffer)
          // Keep flushing while more data arrived and no failure was recorded.
          while (!writer.pending.isEmpty() && writer.failure.get() == null) writer.writePending()
        }
      }
      catch (e: InterruptedException) {
        // Interruption of poll or sleep is the normal stop path taken by interruptAndJoin.
        TRACE_LOG.debug { "${writer.name}${decrypt(1251718500 - 28997, -1251718500 + 38897, key)}" }
      }
      catch (t: Throwable) {
        TRACE_LOG.error("${writer.name}${decrypt(1251718500 - 29004, 1251718500 - 21143, key)}${t.message}", t)
      }
      TRACE_LOG.debug { "${writer.name}${decrypt(1251718500 - 29003, 1251718500 - 34102, key)}" }
    }

    private fun onTerminated(writer: BufferedWriteChannel<*>, thread: Thread): Unit {
      writer.scheduleFlush(thread)
    }

    /**
     * Gives the thread up to 500 ms, then interrupts it and waits up to 500 ms more, so the pool
     * thread is held about one second at most; a thread still alive is only logged.
     */
    private fun interruptAndJoin(thread: Thread, writer: BufferedWriteChannel<*>) {
      val key = 139147894626622L.toInt()
      val errorLogger = RdDefaultErrorLoggerHolder.defaultErrorLogger
      try {
        thread.join(500)
        thread.interrupt()
        thread.join(500)
        if (thread.isAlive) TRACE_LOG.warn("${writer.name}${decrypt(455861460 - 47750, 455861460 - 28897, key)}")
      }
      catch (t: Throwable) {
        errorLogger.error(decrypt(455861460 - 47749, 455861460 - 50923, key) + "${t.javaClass.name} ${t.message}", t)
      }
    }
  }
}
