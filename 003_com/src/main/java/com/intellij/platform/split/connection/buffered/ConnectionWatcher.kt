/*
 * Runs a read-and-forward loop for one FrameConnection, then tears the connection down. watch
 * keeps pulling frames with readFrameOf and passing each to sendFrameOf until the coroutine scope
 * stops, the channel closes or a read returns null. Expected shutdown exceptions are only logged;
 * any other Throwable may be reported through sendErrorOf. After the loop ends, for whatever
 * reason, the channel, the frames object and the error channel are closed in that order. The
 * companion object builds every log message text from a packed table through decryptString,
 * caching each decoded entry.
 */
package com.intellij.platform.split.connection.buffered

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import tlschannel.NeedsReadException
import java.io.IOException
import java.nio.channels.ClosedByInterruptException
import java.nio.channels.ClosedChannelException
import java.util.concurrent.CancellationException

internal class ConnectionWatcher(private val connection: FrameConnection) {
  /**
   * Suspends until the connection ends and returns normally even on cancellation, because every
   * exception is caught below; callers cannot tell from the return how the loop ended.
   */
  suspend fun watch(scope: CoroutineScope) {
    // Keeps only the low 32 bits of the long; this one value is passed as the key to every
    // decryptString call in watch.
    val key = 37541870941587L.toInt()
    logger().info(connection.name + decryptString(-438167010 + -((-28832) and 0xffff), -438167010 - 23757, key))
    try {
      // Both conditions are checked before each read, so cancelling the scope or closing the
      // channel elsewhere stops the loop after the frame in progress has been forwarded.
      while (scope.isActive && channelOf(connection).isOpen) {

        val readFrame = readFrameOf(connection)

        // A null frame ends the loop without an error; control falls through to the cleanup steps
        // below.
        if (readFrame == null) {
          logger().info(connection.name + decryptString(-438167010 + -((-28833) and 0xffff), 438167010 + 8262, key))
          break
        }
        else {
          // Frames are forwarded one at a time in read order, so a slow sendFrameOf holds back the
          // next read.
          sendFrameOf(connection, readFrame)
        }
      }
    }
    catch (e: CancellationException) {
      // java.util.concurrent.CancellationException is the type Kotlin coroutine cancellation uses,
      // so cancellation is caught here and not rethrown; the cleanup below still runs.
      logger().info(connection.name + decryptString(-438167010 + -((-28830) and 0xffff), 438167010 + 10134, key))
    }
    catch (e: ClosedByInterruptException) {
      logger().info(connection.name + decryptString(-438167010 + -((-28831) and 0xffff), 438167010 + 30837, key))
    }
    catch (e: InterruptedException) {
      logger().info(connection.name + decryptString(-438167010 + -((-28828) and 0xffff), 438167010 + 25372, key))
    }
    catch (e: ClosedChannelException) {
      logger().info(connection.name + decryptString(-438167010 + -((-28829) and 0xffff), 438167010 + 12401, key))
    }
    catch (e: NeedsReadException) {
      logger().info(connection.name + decryptString(-438167010 + -((-28826) and 0xffff), -438167010 - 26949, key))
    }
    catch (e: Throwable) {
      // Catch-all for anything not matched above; it is always logged at info with its message
      // before the decision whether to report it.
      logger().info(connection.name + decryptString(-438167010 + -((-28827) and 0xffff), -438167010 - 23280, key) + e.message)
      // The comparison is with false, not a negation: a null message gives null, which is not
      // false, so such an exception is only logged; a message containing the looked-up text is
      // also not reported.
      if(e.message?.contains(decryptString(-438167010 + -((-28824) and 0xffff), -438167010 + -((-27023) and 0xffff), key)) == false) {
        // IOExceptions are still reported through sendErrorOf below, just without an error-level
        // log entry.
        if (e !is IOException) {
          logger().error(connection.name + decryptString(-438167010 + -((-28825) and 0xffff), 438167010 + ((-32412) and 0xffff), key) + e.message, e)
        }
        logger().info(connection.name + decryptString(-438167010 + -((-28822) and 0xffff), 438167010 + 30321, key) + e.message)
        // Hands the exception to the connection's error path; this happens before the error
        // channel is closed further down.
        sendErrorOf(connection, e)
      }
    }

    // Each close sits in its own try so a failure in one step does not skip the following ones;
    // the log line records the channel's identity hash and whether it was still open.
    try {
      logger().info(connection.name + decryptString(-438167010 + -((-28823) and 0xffff), 438167010 + ((-32666) and 0xffff), key) + channelOf(connection).hashCode() + decryptString(-438167010 + -((-28820) and 0xffff), -438167010 + -((-30156) and 0xffff), key) + channelOf(connection).isOpen)
      channelOf(connection).close()
    }
    catch (t: Throwable) {
      // ignore
    }
    try {
      logger().info(connection.name + decryptString(-438167010 + -((-28821) and 0xffff), 438167010 + 10378, key))
      // Closed after the channel, so nothing is read into it once the frames object is closed.
      framesOf(connection).close()
    }
    catch (t: Throwable) {
      // ignore
    }
    try {
      logger().info(connection.name + decryptString(-438167010 + -((-28818) and 0xffff), 438167010 + 32195, key))
      // Closed last, after any sendErrorOf call in the handlers above has already run.
      errorChannelOf(connection).close()
    }
    catch (t: Throwable) {
      // ignore
    }
  }

  /**
   * Holds the shared string tables; they are filled once when the companion initialises and shared
   * by every ConnectionWatcher.
   */
  private companion object {
    // Encrypted string table, unpacked from two blobs of length-prefixed segments
    private val encryptedStrings: Array<String?> = arrayOfNulls<String>(16).also { table ->
      val count = unpackStrings("", '+'.code, 77, table, 0)
      // The count returned by the first call is the start index for the second, so the second
      // blob's entries follow the first's in the table.
      unpackStrings("", '3'.code, 84, table, count)
    }
    /**
     * Cache parallel to encryptedStrings by index; a slot stays null until decryptString first
     * asks for it.
     */
    private val decryptedStrings = arrayOfNulls<String>(16)

    // Splits a blob into segments, the first of the given length and each next one prefixed by its length char
    private fun unpackStrings(blob: String, firstLength: Int, blobKey: Int, target: Array<String?>, start: Int): Int {
      var count = start
      var length = firstLength
      var offset = 0
      while (true) {
        // Takes the current segment; offset always points at its first character, just past its
        // length prefix after the first segment.
        val chars = blob.substring(offset, offset + length).toCharArray()
        for (j in chars.indices) {
          // The per-character mask repeats every 7 positions within a segment, restarting at
          // position 0 for each new segment.
          val segmentKey = when (j % 7) {
            0 -> 82
            1 -> 71
            2 -> 126
            3 -> 16
            4 -> 46
            5 -> 15
            else -> 33
          }
          chars[j] = (chars[j].code xor (blobKey xor segmentKey)).toChar()
        }
        // Stores the decoded segment and moves to the next slot; the table has room for 16 entries
        // across both calls.
        target[count++] = String(chars).intern()
        offset += length
        if (offset >= blob.length) {
          return count
        }
        // The character right after a segment is read as the next segment's length, then skipped.
        length = blob[offset].code
        offset++
      }
    }

    // Decrypts and caches the table entry selected by index and key
    private fun decryptString(index: Int, seed: Int, key: Int): String {
      // Maps the caller's index and key to a table slot; the mask keeps it within 16 bits, so a
      // wrong index or key leads to a different or out-of-range slot.
      val slot = (index xor key xor 0x3f2d) and 0xffff
      // Only the first request for a slot decodes; later calls return the cached text and ignore
      // their seed.
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The low byte of the first stored character selects a shift from this 256-entry table;
        // the else branch covers value 255.
        val shift = when (chars[0].code and 0xff) {
          0 -> 122
          1 -> 51
          2 -> 28
          3 -> 226
          4 -> 35
          5 -> 92
          6 -> 230
          7 -> 36
          8 -> 175
          9 -> 6
          10 -> 101
          11 -> 200
          12 -> 125
          13 -> 161
          14 -> 83
          15 -> 196
          16 -> 12
          17 -> 205
          18 -> 223
          19 -> 123
          20 -> 31
          21 -> 62
          22 -> 37
          23 -> 79
          24 -> 130
          25 -> 136
          26 -> 138
          27 -> 164
          28 -> 134
          29 -> 72
          30 -> 215
          31 -> 245
          32 -> 177
          33 -> 146
          34 -> 233
          35 -> 38
          36 -> 185
          37 -> 172
          38 -> 109
          39 -> 250
          40 -> 13
          41 -> 194
          42 -> 70
          43 -> 39
          44 -> 85
          45 -> 97
          46 -> 54
          47 -> 255
          48 -> 27
          49 -> 91
          50 -> 69
          51 -> 135
          52 -> 23
          53 -> 9
          54 -> 102
          55 -> 157
          56 -> 168
          57 -> 120
          58 -> 73
          59 -> 66
          60 -> 84
          61 -> 141
          62 -> 142
          63 -> 158
          64 -> 132
          65 -> 187
          66 -> 115
          67 -> 167
          68 -> 119
          69 -> 34
          70 -> 228
          71 -> 191
          72 -> 90
          73 -> 22
          74 -> 253
          75 -> 29
          76 -> 219
          77 -> 43
          78 -> 163
          79 -> 88
          80 -> 52
          81 -> 131
          82 -> 7
          83 -> 149
          84 -> 107
          85 -> 207
          86 -> 53
          87 -> 193
          88 -> 128
          89 -> 204
          90 -> 179
          91 -> 46
          92 -> 150
          93 -> 212
          94 -> 48
          95 -> 74
          96 -> 181
          97 -> 222
          98 -> 26
          99 -> 153
          100 -> 126
          101 -> 206
          102 -> 165
          103 -> 221
          104 -> 114
          105 -> 14
          106 -> 173
          107 -> 198
          108 -> 151
          109 -> 80
          110 -> 183
          111 -> 148
          112 -> 117
          113 -> 225
          114 -> 214
          115 -> 192
          116 -> 86
          117 -> 201
          118 -> 11
          119 -> 105
          120 -> 249
          121 -> 81
          122 -> 30
          123 -> 61
          124 -> 124
          125 -> 77
          126 -> 15
          127 -> 227
          128 -> 59
          129 -> 243
          130 -> 236
          131 -> 44
          132 -> 42
          133 -> 20
          134 -> 216
          135 -> 186
          136 -> 49
          137 -> 121
          138 -> 238
          139 -> 55
          140 -> 8
          141 -> 143
          142 -> 75
          143 -> 162
          144 -> 32
          145 -> 189
          146 -> 195
          147 -> 203
          148 -> 209
          149 -> 242
          150 -> 95
          151 -> 76
          152 -> 127
          153 -> 152
          154 -> 0
          155 -> 5
          156 -> 82
          157 -> 254
          158 -> 180
          159 -> 78
          160 -> 50
          161 -> 112
          162 -> 231
          163 -> 234
          164 -> 58
          165 -> 17
          166 -> 211
          167 -> 41
          168 -> 89
          169 -> 199
          170 -> 16
          171 -> 21
          172 -> 94
          173 -> 110
          174 -> 170
          175 -> 64
          176 -> 45
          177 -> 63
          178 -> 67
          179 -> 247
          180 -> 147
          181 -> 184
          182 -> 239
          183 -> 139
          184 -> 65
          185 -> 129
          186 -> 218
          187 -> 1
          188 -> 156
          189 -> 210
          190 -> 232
          191 -> 47
          192 -> 104
          193 -> 176
          194 -> 229
          195 -> 220
          196 -> 145
          197 -> 96
          198 -> 3
          199 -> 154
          200 -> 25
          201 -> 99
          202 -> 4
          203 -> 103
          204 -> 160
          205 -> 224
          206 -> 208
          207 -> 116
          208 -> 60
          209 -> 241
          210 -> 33
          211 -> 244
          212 -> 159
          213 -> 68
          214 -> 19
          215 -> 56
          216 -> 10
          217 -> 188
          218 -> 2
          219 -> 118
          220 -> 137
          221 -> 24
          222 -> 113
          223 -> 202
          224 -> 251
          225 -> 155
          226 -> 174
          227 -> 217
          228 -> 108
          229 -> 178
          230 -> 57
          231 -> 111
          232 -> 133
          233 -> 18
          234 -> 237
          235 -> 166
          236 -> 213
          237 -> 197
          238 -> 182
          239 -> 169
          240 -> 248
          241 -> 71
          242 -> 98
          243 -> 140
          244 -> 171
          245 -> 106
          246 -> 190
          247 -> 144
          248 -> 40
          249 -> 93
          250 -> 246
          251 -> 240
          252 -> 100
          253 -> 87
          254 -> 235
          else -> 252
        }
        // The seed is combined with the key; its lowest byte feeds the even-position key and its
        // second byte the odd-position key.
        val mixed = seed xor key
        // Subtraction with wrap-around keeps the key in 0..255; for example a low byte of 10 with
        // shift 30 gives -20, corrected to 236.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions use separate running keys, each updated from the character it
        // just decoded, so every character depends on the ones before it at the same parity.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // Rotates the 8-bit key right by 3 and mixes in the decoded character; for example key
            // 8 rotates to 1 before the XOR.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Interning makes repeated requests for the same slot return the same String instance.
        decryptedStrings[slot] = String(chars).intern()
      }
      // Non-null here, since the branch above fills the slot whenever it was empty.
      return decryptedStrings[slot]!!
    }
  }
}
