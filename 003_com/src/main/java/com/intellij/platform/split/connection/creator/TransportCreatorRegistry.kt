/*
 * Runs every registered connection target at once and keeps the first transport that reports
 * itself ready. The public awaitTransports launches one coroutine per creator on the dispatcher
 * scope. Each coroutine creates a transport in its own nested lifetime, writes a binding frame,
 * then waits for a TransportReadyState frame. All coroutines share one CompletableFuture and one
 * failure counter. A completion hook ends every non-winning creator's lifetime, and the whole
 * attempt is bounded by the connection timeout. The companion keeps an attempt counter shared by
 * all instances and a string table that decodeString reads for log and exception messages.
 */
package com.intellij.platform.split.connection.creator

import com.intellij.openapi.diagnostic.debug
import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.impl.protocol.buffered.FrameCodec
import com.intellij.platform.split.connection.impl.protocol.buffered.TransportReadyState
import com.intellij.platform.split.connection.impl.transport.reconnect.CreatorTimeoutException
import com.intellij.platform.split.connection.service.config.settings.ConnectionConfig
import com.intellij.platform.split.connection.service.dispatch.ConnectionDispatcher
import com.intellij.util.containers.ConcurrentList
import com.intellij.util.containers.ContainerUtil
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.future.await
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicInteger

/**
 * Holds the registered transport creators and runs them concurrently; the first accepted transport wins.
 */
class TransportCreatorRegistry(private val lifetime: Lifetime) : TransportCreatorHub {

  /**
   * Concurrent so creators can be added while an attempt is running; awaitTransports launches from
   * a snapshot, but its all-failed check reads the live size.
   */
  private val creators: ConcurrentList<ConnectionTarget> = ContainerUtil.createConcurrentList()

  /**
   * Reads the companion counter, so it counts attempts started by every registry instance, not
   * only this one.
   */
  fun getCreatedCount(): Int = createdCount.get()

  /**
   * Returns a copy, so later additions do not show up in a list the caller already holds.
   */
  override fun getCreators(): List<ConnectionTarget> = creators.toList()

  override fun addCreator(creator: ConnectionTarget) {
    creators.add(creator)
  }

  /**
   * Adds in list order through addCreator; nothing removes duplicates, so a target added twice
   * races against itself.
   */
  override fun addCreators(creators: List<ConnectionTarget>) {
    for (creator in creators) {
      addCreator(creator)
    }
  }

  /**
   * Returns a new list, which is empty when no creator has the given type.
   */
  override fun getCreatorsByType(transportType: TransportType): List<ConnectionTarget> {
    return creators.filter { it.transportType == transportType }
  }

  /**
   * Only logs when the lifetime parameter terminates; all creator work runs under a child of the
   * registry's own constructor lifetime. Returns the winner or throws: CreatorTimeoutException
   * when there are no creators or all of them fail, and IllegalStateException on timeout.
   */
  override suspend fun awaitTransports(lifetime: Lifetime): TransportInfo? {
    // Long.toInt keeps the low 32 bits; this one salt serves every decodeString call in this
    // method.
    val salt = 58394001998073L.toInt()
    logger.info(decodeString(-373287360 + -(-6019).toChar().code, -373287360 + -(-4013).toChar().code, salt) + creators.size)

    // An empty registry fails before the attempt counter moves or any lifetime is created.
    if (creators.isEmpty()) {
      throw CreatorTimeoutException(decodeString(-373287360 + -(-6016).toChar().code, 373287360 + (-211).toChar().code, salt))
    }

    // Shared by all creator coroutines. Only the first complete call takes effect; later calls
    // return false and change nothing.
    val connectionResult = CompletableFuture<TransportInfo>()
    // Nested under the registry lifetime, so ending that lifetime also ends every creator in this
    // attempt.
    val scopeLifetime = this.lifetime.createNested()
    // The first attempt in the process gets 0; the id appears only in log and exception text.
    val attemptId = createdCount.getAndIncrement()
    val logPrefix = decodeString(-373287360 + -(-6017).toChar().code, -373287360 + -(-4658).toChar().code, salt) + attemptId

    lifetime.onTermination {
      logger.debug { logPrefix + decodeString(1607049270 - 2686, -1607049270 - 1638, 105460234041489L.toInt()) }
    }

    val failedCount = AtomicInteger(0)

    // Iterates a snapshot, so creators added during the loop are not launched in this attempt.
    for (creator in creators.toList()) {
      val transportTypeId = creator.transportType.stringId
      val creatorLogPrefix = decodeString(-373287360 + -(-6030).toChar().code, 373287360 + (-6563).toChar().code, salt) +
                             transportTypeId +
                             decodeString(-373287360 + -(-6031).toChar().code, 373418430 - (-2917).toChar().code, salt) +
                             attemptId
      logger.debug { creatorLogPrefix + decodeString(-373287360 + -(-6028).toChar().code, -373287360 + -(-23661).toChar().code, salt) + creator.name }

      // Each creator gets its own child lifetime. It can be ended alone by the completion hook, or
      // together with the others through scopeLifetime.
      val creatorLifetime = scopeLifetime.createNested()
      // Written by the coroutine and read by the completion hook; the winner is recognised by
      // reference identity.
      var createdTransport: TransportInfo? = null
      // Once the attempt is settled, a creator that did not win ends together with the transport it made
      connectionResult.whenComplete { winner, _ ->
        if (winner == null || winner !== createdTransport) {
          // With creators A and B where B wins, A's hook sees a different reference and ends A,
          // while B's hook keeps B. If the future is already settled when a later creator
          // registers its hook, the hook runs at once and that creator's lifetime ends before its
          // coroutine starts.
          creatorLifetime.terminate()
        }
      }
      // The launch returns at once, so all creators run concurrently. The coroutines belong to the
      // dispatcher scope, not to the caller, so they stop only through their lifetimes.
      ConnectionDispatcher.instance.scope.launch(ConnectionDispatcher.context) {
        // Counts a failed creator and fails the whole attempt once every creator has failed
        fun onCreatorFailed() {
          val failureSalt = 84429442468210L.toInt()
          logger.debug {
            creatorLogPrefix + decodeString(-1024574190 + -(-10056).toChar().code, -1024574190 + -(-16401).toChar().code, failureSalt) + creator.name
          }
          // incrementAndGet hands each failure a distinct count, so only one coroutine sees the
          // count equal the creator total.
          val failedAttempts = failedCount.incrementAndGet()
          creatorLifetime.terminate(true)
          // With three creators, the third failure makes the count 3 and fails the shared future;
          // await then throws this exception to the caller.
          if (failedAttempts == creators.size) {
            connectionResult.completeExceptionally(
              CreatorTimeoutException(logPrefix +
                                      decodeString(-1024574190 + -(-10051).toChar().code, -1024574190 + -(-14256).toChar().code, failureSalt) +
                                      creators.size +
                                      decodeString(-1024574190 + -(-10050).toChar().code, 1024574190 + (-1629).toChar().code, failureSalt) +
                                      attemptId +
                                      decodeString(-1024574190 + -(-10053).toChar().code, 1024705260 - (-3783).toChar().code, failureSalt))
            )
          }
        }

        try {
          // Receives its own child lifetime, so the losing-creator hook or a timeout can end
          // whatever create builds.
          val transportInfo = creator.create(creatorLifetime)
          // Stored before binding, so if another creator wins in the meantime, this transport is
          // still recognised as a loser and ended.
          createdTransport = transportInfo

          // The binding frame is written before waiting for a reply; both steps run in order on
          // this coroutine.
          bindTransport(creatorLogPrefix, transportInfo)
          val isReady = awaitTransports(creatorLogPrefix, transportInfo)
          // A timeout, a wrong frame or isReady false returns without counting a failure. Such a
          // creator neither wins nor adds to failedCount, so the attempt then ends only through
          // another winner or the overall timeout.
          if (!isReady) {
            return@launch
          }

          // If another creator has already won, this call has no effect, and the hook then ends
          // this transport's lifetime.
          connectionResult.complete(transportInfo)
        }
        catch (e: CancellationException) {
          // Rethrown so that cancellation is not counted as a creator failure.
          throw e
        }
        catch (e: Throwable) {
          // Any other error from create, binding or the ready wait counts as one failure.
          onCreatorFailed()
        }
      }
    }

    val timeout = ConnectionConfig.connectionTimeout.value
    logger.info(logPrefix +
                decodeString(-373287360 + -(-6029).toChar().code, 373287360 + (-10042).toChar().code, salt) +
                timeout +
                decodeString(-373287360 + -(-6026).toChar().code, 373418430 - (-1883).toChar().code, salt))

    var result: TransportInfo? = null
    try {
      // On timeout the result stays null. A failed future or a cancelled caller throws out of
      // await instead, leaving result null for the finally block.
      result = withTimeoutOrNull(timeout) {
        connectionResult.await()
      }
    }
    finally {
      // Without a winner (timeout, every creator failed, or the caller gave up) nothing made in this attempt is kept
      if (result == null) {
        scopeLifetime.terminate()
      }
    }

    // Only a timeout reaches this point with a null result; the other outcomes have already
    // thrown.
    if (result == null) {
      throw IllegalStateException(decodeString(-373287360 + -(-6027).toChar().code, -373287360 + -(-12552).toChar().code, salt) + timeout)
    }

    // On success scopeLifetime is not ended; it stays alive as the parent of the winner's
    // lifetime.
    logger.info(logPrefix + decodeString(-373287360 + -(-6024).toChar().code, 373287360 + (-2376).toChar().code, salt) + result.name)
    return result
  }

  /**
   * Encodes a binding frame for the transport and writes it on the transport's binding. Anything
   * thrown here propagates to the creator coroutine, which counts it as a failure.
   */
  private fun bindTransport(logPrefix: String, transportInfo: TransportInfo) {
    val salt = 107131162527941L.toInt()
    logger.info(logPrefix + decodeString(1793299740 - 28466, 1793299740 - 22557, salt) + transportInfo.name)
    val frame = FrameCodec.createBinding(transportInfo.transport)
    transportInfo.binding.write(frame)
  }

  /**
   * Returns true only when a TransportReadyState frame arrives within transportTimeout and its
   * isReady flag is set. It reads exactly one frame.
   */
  private suspend fun awaitTransports(logPrefix: String, transportInfo: TransportInfo): Boolean {
    val salt = 2031891809715L.toInt()
    val timeout = ConnectionConfig.transportTimeout.value
    logger.info(logPrefix +
                decodeString(372238800 + (-16691).toChar().code, 372238800 + (-1924).toChar().code, salt) +
                transportInfo.name +
                decodeString(372238800 + (-16690).toChar().code, -372238800 + -(-23911).toChar().code, salt) +
                timeout)

    val dataFrame = withTimeoutOrNull(timeout) {
      transportInfo.binding.read()
    }

    // A null frame, as produced on timeout, is logged only at debug level.
    if (dataFrame == null) {
      logger.debug { logPrefix + decodeString(372238800 + (-16689).toChar().code, -372238800 + -(-24823).toChar().code, salt) + timeout }
      return false
    }
    else if (dataFrame !is TransportReadyState) {
      // Any other frame kind is logged as a warning together with the frame itself.
      logger.warn(logPrefix + decodeString(372238800 + (-16696).toChar().code, 372369870 - (-2311).toChar().code, salt) + dataFrame)
      return false
    }
    else {
      return dataFrame.isReady
    }
  }

  companion object {
    /**
     * Lives in the companion, so every registry instance numbers its attempts from this one
     * counter.
     */
    private val createdCount = AtomicInteger(0)

    /**
     * Counts a failed attempt on [target] and ends its lifetime; once [attemptLimit] attempts have failed the
     * connection fails.
     */
    internal fun handleCreatorTimeoutStatic(retryCounter: AtomicInteger, registry: TransportCreatorRegistry,
                                            connectionFuture: CompletableFuture<TransportInfo>, remoteName: String?,
                                            attemptLimit: Int, endpointName: String, target: ConnectionTarget,
                                            definition: LifetimeDefinition) {
      // The lifetime ends before counting, so it ends even when the limit has not yet been
      // reached.
      definition.terminate()
      // Uses >=, so with attemptLimit 3 the third call fails the future. Later calls complete it
      // exceptionally again, which has no effect on an already settled future.
      if (retryCounter.incrementAndGet() >= attemptLimit) {
        // A null remoteName becomes an empty string in the message.
        connectionFuture.completeExceptionally(CreatorTimeoutException("$endpointName ${target.name} ${remoteName.orEmpty()}"))
      }
    }

    /**
     * Forwards to the private bindTransport so other code in the module can call it.
     */
    internal fun bindTransportStatic(registry: TransportCreatorRegistry, logPrefix: String, transportInfo: TransportInfo) =
      registry.bindTransport(logPrefix, transportInfo)

    /**
     * Forwards to the private awaitTransports overload that takes a log prefix.
     */
    internal suspend fun awaitTransportsStatic(registry: TransportCreatorRegistry, logPrefix: String,
                                               transportInfo: TransportInfo): Boolean =
      registry.awaitTransports(logPrefix, transportInfo)

    /**
     * Filled once in init. decodedStrings has the same size and is filled lazily by decodeString.
     */
    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    // Fills the table of encoded strings from the packed data blocks
    init {
      // Records from both blocks go into consecutive slots of this 27-entry array.
      val strings = arrayOfNulls<String>(27)
      var count = 0
      var data = ""
      var dataLength = data.length
      var chunkLength = '\u0015'.code
      var offset = -1
      var key = 60
      var lastBlock = false
      while (true) {
        // Skips the length character in front of each record. Because offset starts at -1, the
        // first record starts at 0.
        offset++
        val chars = data.substring(offset, offset + chunkLength).toCharArray()
        for (index in chars.indices) {
          val mask = when (index % 7) {
            0 -> 103
            1 -> 43
            2 -> 16
            3 -> 102
            4 -> 95
            5 -> 51
            else -> 64
          }
          // Each character is XORed with the block key combined with a mask that cycles on the
          // index modulo 7.
          chars[index] = (chars[index].code xor (key xor mask)).toChar()
        }
        strings[count++] = String(chars).intern()
        offset += chunkLength
        // If data remains after a record, the character at offset gives the next record's length.
        if (offset < dataLength) {
          chunkLength = data[offset].code
          continue
        }
        // The second pass sets lastBlock, so the loop ends once that block is used up.
        if (lastBlock) {
          break
        }
        // the second block uses another key
        data = ""
        dataLength = data.length
        chunkLength = '\u0015'.code
        offset = -1
        key = 95
        lastBlock = true
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(27)
    }

    // Decodes one entry of the string table and caches the result
    private fun decodeString(id: Int, seed: Int, salt: Int): String {
      val index = (id xor salt xor 0x2d3f) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        // The shift comes from the low byte of the entry's first character, looked up in a
        // 256-entry table.
        val shift = when (chars[0].code and 0xff) {
          0 -> 78
          1 -> 71
          2 -> 192
          3 -> 141
          4 -> 62
          5 -> 45
          6 -> 200
          7 -> 144
          8 -> 180
          9 -> 249
          10 -> 34
          11 -> 131
          12 -> 35
          13 -> 145
          14 -> 238
          15 -> 132
          16 -> 88
          17 -> 70
          18 -> 206
          19 -> 185
          20 -> 122
          21 -> 172
          22 -> 242
          23 -> 60
          24 -> 85
          25 -> 195
          26 -> 49
          27 -> 244
          28 -> 124
          29 -> 129
          30 -> 166
          31 -> 27
          32 -> 32
          33 -> 3
          34 -> 5
          35 -> 114
          36 -> 110
          37 -> 46
          38 -> 188
          39 -> 31
          40 -> 77
          41 -> 52
          42 -> 12
          43 -> 14
          44 -> 74
          45 -> 102
          46 -> 245
          47 -> 90
          48 -> 234
          49 -> 233
          50 -> 215
          51 -> 125
          52 -> 159
          53 -> 84
          54 -> 123
          55 -> 111
          56 -> 147
          57 -> 201
          58 -> 189
          59 -> 105
          60 -> 168
          61 -> 236
          62 -> 186
          63 -> 26
          64 -> 148
          65 -> 149
          66 -> 38
          67 -> 69
          68 -> 54
          69 -> 100
          70 -> 203
          71 -> 67
          72 -> 66
          73 -> 96
          74 -> 21
          75 -> 15
          76 -> 221
          77 -> 28
          78 -> 161
          79 -> 229
          80 -> 109
          81 -> 93
          82 -> 235
          83 -> 225
          84 -> 41
          85 -> 94
          86 -> 127
          87 -> 254
          88 -> 137
          89 -> 58
          90 -> 6
          91 -> 119
          92 -> 43
          93 -> 51
          94 -> 33
          95 -> 154
          96 -> 138
          97 -> 57
          98 -> 37
          99 -> 150
          100 -> 134
          101 -> 72
          102 -> 230
          103 -> 115
          104 -> 79
          105 -> 47
          106 -> 165
          107 -> 101
          108 -> 130
          109 -> 237
          110 -> 218
          111 -> 76
          112 -> 87
          113 -> 157
          114 -> 55
          115 -> 226
          116 -> 103
          117 -> 139
          118 -> 118
          119 -> 16
          120 -> 170
          121 -> 61
          122 -> 50
          123 -> 20
          124 -> 11
          125 -> 190
          126 -> 117
          127 -> 191
          128 -> 8
          129 -> 146
          130 -> 91
          131 -> 176
          132 -> 22
          133 -> 208
          134 -> 174
          135 -> 240
          136 -> 179
          137 -> 48
          138 -> 184
          139 -> 99
          140 -> 163
          141 -> 108
          142 -> 160
          143 -> 7
          144 -> 156
          145 -> 175
          146 -> 97
          147 -> 241
          148 -> 227
          149 -> 153
          150 -> 17
          151 -> 182
          152 -> 173
          153 -> 247
          154 -> 135
          155 -> 181
          156 -> 89
          157 -> 197
          158 -> 217
          159 -> 216
          160 -> 140
          161 -> 220
          162 -> 207
          163 -> 39
          164 -> 167
          165 -> 212
          166 -> 113
          167 -> 107
          168 -> 36
          169 -> 82
          170 -> 30
          171 -> 25
          172 -> 64
          173 -> 239
          174 -> 164
          175 -> 2
          176 -> 121
          177 -> 253
          178 -> 171
          179 -> 29
          180 -> 209
          181 -> 155
          182 -> 10
          183 -> 187
          184 -> 44
          185 -> 183
          186 -> 81
          187 -> 228
          188 -> 193
          189 -> 224
          190 -> 177
          191 -> 199
          192 -> 126
          193 -> 18
          194 -> 151
          195 -> 158
          196 -> 231
          197 -> 65
          198 -> 56
          199 -> 211
          200 -> 68
          201 -> 112
          202 -> 210
          203 -> 128
          204 -> 40
          205 -> 248
          206 -> 205
          207 -> 169
          208 -> 104
          209 -> 1
          210 -> 120
          211 -> 106
          212 -> 213
          213 -> 223
          214 -> 9
          215 -> 0
          216 -> 133
          217 -> 251
          218 -> 219
          219 -> 116
          220 -> 152
          221 -> 214
          222 -> 19
          223 -> 42
          224 -> 136
          225 -> 13
          226 -> 95
          227 -> 75
          228 -> 4
          229 -> 196
          230 -> 143
          231 -> 98
          232 -> 246
          233 -> 59
          234 -> 86
          235 -> 92
          236 -> 250
          237 -> 222
          238 -> 80
          239 -> 232
          240 -> 24
          241 -> 198
          242 -> 53
          243 -> 178
          244 -> 23
          245 -> 243
          246 -> 63
          247 -> 204
          248 -> 83
          249 -> 255
          250 -> 194
          251 -> 162
          252 -> 142
          253 -> 202
          254 -> 73
          else -> 252
        }
        // Two starting keys come from the low byte and the second byte of seed XOR salt. Each has
        // shift subtracted and is wrapped back into 0..255.
        val mixed = seed xor salt
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions use separate running keys. After each character, its key is
        // rotated right by 3 within 8 bits and XORed with the decoded character, so each result
        // depends on the earlier characters of the same parity.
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
        // Cached by index, so for a given index the seed matters only on the first call.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}
