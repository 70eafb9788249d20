/*
 * Runs the steps that start one client's session and traces them as a single telemetry span; the
 * span and event names come from a small string decoder kept in the same file. startClientSession
 * runs, in this order: session initialisation, message delivery, solution display, service
 * preloading and service start, moving to the EDT for the UI-bound steps. decodeString reads the
 * array that unpackStrings builds once from two blobs, and stores each decoded result in
 * stringCache so that later calls for the same slot reuse it.
 */
package com.jetbrains.rdserver.session

import com.intellij.codeWithMe.asContextElement
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.remoteDev.tracing.RDCT
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteClientSessionListener
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import com.jetbrains.rdserver.protocol.PerClientProtocolExtListenerManager
import io.opentelemetry.api.trace.StatusCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Each step begins only after the one before it has finished, because every withContext call
 * suspends until its block completes; a failure in any step skips all later steps.
 */
internal suspend fun CoroutineScope.startClientSession(remoteAppSession: RemoteAppSessionImpl,
                                                       perClientProtocolExtListenerManager: PerClientProtocolExtListenerManager,
                                                       currentClientProjectSession: RemoteProjectSessionImpl,
                                                       solution: Solution,
                                                       sessionListener: RemoteClientSessionListener,
                                                       sessionLifetime: LifetimeDefinition) {
  // Only the span name is resolved here; the span does not start until startSpan is called below.
  val spanBuilder = TelemetryManager.getTracer(RDCT).spanBuilder(decodeString(2123407205, -2123409973, STRING_KEY.toInt()))

  val span = spanBuilder.startSpan()
  try {
    // use closes the scope returned by makeCurrent on every exit path, including the exceptional
    // ones handled below, so the span never stays current after this block.
    span.makeCurrent().use {
      // ModalityState.any() lets the block run on the EDT even while a modal dialog is open; the
      // clientId element makes the initialisation run as this client.
      withContext(Dispatchers.EDT + remoteAppSession.clientId.asContextElement() + ModalityState.any().asContextElement()) {
        initializeSession(sessionListener, sessionLifetime, currentClientProjectSession)
      }

      span.addEvent(decodeString(2123407201, -2123422198, STRING_KEY.toInt()))

      // Delivery starts only after initializeSession has returned and before the solution is
      // shown.
      perClientProtocolExtListenerManager.startDeliveringMessages(currentClientProjectSession, solution)

      // Unlike the steps before and after it, this EDT hop adds no clientId context element.
      withContext(Dispatchers.EDT + ModalityState.any().asContextElement()) {
        showSolution(solution)
      }

      span.addEvent(decodeString(2123407203, -2123419472, STRING_KEY.toInt()))

      // Preloading runs in the caller's coroutine context, not on the EDT, and receives this
      // scope.
      currentClientProjectSession.preloadServices(this)

      withContext(Dispatchers.EDT + remoteAppSession.clientId.asContextElement() + ModalityState.any().asContextElement()) {
        startSessionServices(sessionListener, sessionLifetime, currentClientProjectSession, solution)
      }
    }
  }
  catch (ce: CancellationException) {
    // A cancellation ends the span without an ERROR status and is rethrown so that the
    // cancellation keeps propagating.
    span.end()
    throw ce
  }
  catch (e: Throwable) {
    // Any other failure marks the span as failed before ending it, then rethrows.
    span.setStatus(StatusCode.ERROR)
    span.end()
    throw e
  }

  // Reached only when every step succeeded.
  span.end()
}

/**
 * Callers pass toInt(), so only the low 32 bits of this Long take part in the decoding.
 */
private const val STRING_KEY = 6719452262817L

// Strings are kept encrypted in packed blobs and decoded on first use.
private val packedStrings: Array<String> = unpackStrings()

/**
 * Has one slot per packed string, the same size as the array built in unpackStrings; a null slot
 * means that entry has not been decoded yet.
 */
private val stringCache: Array<String?> = arrayOfNulls(8)

/**
 * The second blob writes from the index returned by the first, so the two fill one array in
 * sequence; the unchecked cast assumes that together they fill all 8 slots.
 */
private fun unpackStrings(): Array<String> {
  val unpacked = arrayOfNulls<String>(8)
  val count = unpackBlob("", '\u001f'.code, 60, unpacked, 0)
  unpackBlob("", '%'.code, 91, unpacked, count)
  @Suppress("UNCHECKED_CAST")
  return unpacked as Array<String>
}

// Each entry is preceded by its length char, except the first one, whose length is given.
private fun unpackBlob(blob: String, firstLength: Int, salt: Int, target: Array<String?>, start: Int): Int {
  // count is the next free slot in target, and the return value tells the caller where its own
  // writes can begin; target must have room for every entry in the blob.
  var count = start
  var length = firstLength
  var offset = 0
  while (true) {
    // Each entry is decoded on its own, so the position i passed to unpackKey restarts at 0 for
    // every entry.
    val chars = blob.substring(offset, offset + length).toCharArray()
    for (i in chars.indices) {
      // Every character is XORed with the same salt and a per-position value that repeats every
      // seven characters.
      chars[i] = (chars[i].code xor (salt xor unpackKey(i))).toChar()
    }
    target[count++] = String(chars).intern()
    offset += length
    if (offset >= blob.length) {
      break
    }
    // After an entry, the character at offset holds the length of the next entry as its code, and
    // the entry's text starts one character later.
    length = blob[offset].code
    offset++
  }
  return count
}

/**
 * The result depends only on position modulo 7, so positions 0 and 7 use the same value.
 */
private fun unpackKey(position: Int): Int = when (position % 7) {
  0 -> 91
  1 -> 58
  2 -> 1
  3 -> 110
  4 -> 66
  5 -> 110
  else -> 96
}

private fun decodeString(selector: Int, seed: Int, key: Int): String {
  // The and 0xffff mask keeps the index non-negative, but it must also be below 8, or the array
  // reads below throw.
  val index = (selector xor key xor 0x2ec4) and 0xffff
  // A cached slot is returned without any decoding, so seed only matters on the first call for
  // each index.
  if (stringCache[index] == null) {
    val chars: CharArray = packedStrings[index].toCharArray()
    // Only the low 8 bits of the first character's code select the shift; codes that differ only
    // above bit 7 get the same shift.
    val shift = when (chars[0].code and 0xff) {
      0 -> 63
      1 -> 68
      2 -> 69
      3 -> 150
      4 -> 183
      5 -> 41
      6 -> 213
      7 -> 25
      8 -> 147
      9 -> 71
      10 -> 80
      11 -> 236
      12 -> 77
      13 -> 222
      14 -> 156
      15 -> 218
      16 -> 187
      17 -> 242
      18 -> 171
      19 -> 16
      20 -> 114
      21 -> 65
      22 -> 132
      23 -> 107
      24 -> 169
      25 -> 205
      26 -> 110
      27 -> 79
      28 -> 85
      29 -> 98
      30 -> 239
      31 -> 118
      32 -> 195
      33 -> 251
      34 -> 105
      35 -> 247
      36 -> 64
      37 -> 44
      38 -> 134
      39 -> 216
      40 -> 240
      41 -> 167
      42 -> 36
      43 -> 48
      44 -> 184
      45 -> 235
      46 -> 144
      47 -> 178
      48 -> 100
      49 -> 199
      50 -> 40
      51 -> 38
      52 -> 109
      53 -> 179
      54 -> 17
      55 -> 137
      56 -> 102
      57 -> 215
      58 -> 190
      59 -> 37
      60 -> 232
      61 -> 106
      62 -> 94
      63 -> 127
      64 -> 162
      65 -> 243
      66 -> 255
      67 -> 104
      68 -> 103
      69 -> 203
      70 -> 142
      71 -> 226
      72 -> 209
      73 -> 117
      74 -> 191
      75 -> 155
      76 -> 61
      77 -> 250
      78 -> 128
      79 -> 59
      80 -> 97
      81 -> 15
      82 -> 206
      83 -> 6
      84 -> 78
      85 -> 180
      86 -> 174
      87 -> 158
      88 -> 113
      89 -> 9
      90 -> 74
      91 -> 76
      92 -> 111
      93 -> 233
      94 -> 19
      95 -> 120
      96 -> 5
      97 -> 51
      98 -> 185
      99 -> 225
      100 -> 8
      101 -> 27
      102 -> 96
      103 -> 99
      104 -> 82
      105 -> 135
      106 -> 154
      107 -> 56
      108 -> 245
      109 -> 210
      110 -> 159
      111 -> 138
      112 -> 208
      113 -> 133
      114 -> 66
      115 -> 196
      116 -> 157
      117 -> 143
      118 -> 13
      119 -> 46
      120 -> 200
      121 -> 140
      122 -> 35
      123 -> 83
      124 -> 217
      125 -> 93
      126 -> 175
      127 -> 204
      128 -> 122
      129 -> 253
      130 -> 165
      131 -> 194
      132 -> 145
      133 -> 42
      134 -> 168
      135 -> 244
      136 -> 123
      137 -> 39
      138 -> 58
      139 -> 146
      140 -> 176
      141 -> 31
      142 -> 164
      143 -> 81
      144 -> 54
      145 -> 129
      146 -> 252
      147 -> 197
      148 -> 84
      149 -> 223
      150 -> 30
      151 -> 227
      152 -> 125
      153 -> 152
      154 -> 33
      155 -> 75
      156 -> 182
      157 -> 62
      158 -> 101
      159 -> 214
      160 -> 34
      161 -> 86
      162 -> 246
      163 -> 173
      164 -> 45
      165 -> 4
      166 -> 224
      167 -> 130
      168 -> 90
      169 -> 151
      170 -> 73
      171 -> 26
      172 -> 116
      173 -> 139
      174 -> 43
      175 -> 124
      176 -> 254
      177 -> 50
      178 -> 166
      179 -> 29
      180 -> 119
      181 -> 28
      182 -> 249
      183 -> 161
      184 -> 193
      185 -> 198
      186 -> 228
      187 -> 7
      188 -> 67
      189 -> 201
      190 -> 188
      191 -> 238
      192 -> 136
      193 -> 47
      194 -> 24
      195 -> 14
      196 -> 23
      197 -> 89
      198 -> 231
      199 -> 207
      200 -> 2
      201 -> 1
      202 -> 53
      203 -> 55
      204 -> 189
      205 -> 202
      206 -> 141
      207 -> 219
      208 -> 181
      209 -> 220
      210 -> 148
      211 -> 237
      212 -> 163
      213 -> 172
      214 -> 230
      215 -> 57
      216 -> 149
      217 -> 0
      218 -> 3
      219 -> 87
      220 -> 22
      221 -> 10
      222 -> 192
      223 -> 92
      224 -> 115
      225 -> 241
      226 -> 49
      227 -> 108
      228 -> 11
      229 -> 211
      230 -> 212
      231 -> 21
      232 -> 229
      233 -> 20
      234 -> 131
      235 -> 170
      236 -> 153
      237 -> 70
      238 -> 177
      239 -> 126
      240 -> 248
      241 -> 88
      242 -> 91
      243 -> 12
      244 -> 18
      245 -> 60
      246 -> 95
      247 -> 160
      248 -> 221
      249 -> 186
      250 -> 52
      251 -> 72
      252 -> 32
      253 -> 112
      254 -> 234
      else -> 121
    }
    val mixed = seed xor key
    // The subtraction is wrapped into 0..255; for example, a low byte of 10 with a shift of 63
    // gives -53, which becomes 203.
    var evenMask = (mixed and 0xff) - shift
    if (evenMask < 0) {
      evenMask += 256
    }
    var oddMask = ((mixed and 0xffff) ushr 8) - shift
    if (oddMask < 0) {
      oddMask += 256
    }
    for (i in chars.indices) {
      if (i % 2 == 0) {
        chars[i] = (chars[i].code xor evenMask).toChar()
        // The next mask rotates the current one right by 3 within 8 bits and mixes in the
        // just-decoded character, so each even position depends on the decoded text before it; odd
        // positions form a separate chain in the same way.
        evenMask = (((evenMask ushr 3) or (evenMask shl 5)) xor chars[i].code) and 0xff
      }
      else {
        chars[i] = (chars[i].code xor oddMask).toChar()
        oddMask = (((oddMask ushr 3) or (oddMask shl 5)) xor chars[i].code) and 0xff
      }
    }

    stringCache[index] = String(chars).intern()
  }

  // The slot is always set by this point, either by an earlier call or by the branch above.
  return stringCache[index]!!
}
