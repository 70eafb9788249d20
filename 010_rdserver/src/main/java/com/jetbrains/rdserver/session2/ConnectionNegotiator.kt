/*
 * Coordinates one client's join attempt across the connection wires it may open, and gives each
 * wire a future JoinAnswer. connect records every wire and makes the first one whose status allows
 * it the active wire. On the first call, connect hands stateFuture to the host so the host can
 * decide the connection state. Once that state is known, resultFuture pairs it with the chosen
 * wire, or with no wire after a decline or guest limit, and every pending connect future maps that
 * pair to an answer, declining wires that were not chosen. The chosen wire's status is then
 * watched; the lifetime ends, and the host is notified, when the status leaves the inactive or
 * joined values, or at once when no wire was chosen.
 */
package com.jetbrains.rdserver.session2

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.platform.split.connection.l.JoinAnswer
import com.intellij.platform.split.connection.l.WireJoined
import com.intellij.platform.split.connection.l.WireInactive
import com.intellij.platform.split.connection.l.ClientConnectionState
import com.jetbrains.rd.platform.util.delayFuture
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.session.ConnectionConfig
import com.jetbrains.rdserver.session.ConnectionHost
import java.time.Duration
import java.util.ArrayList
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicBoolean

class ConnectionNegotiator(
  val host: ConnectionHost,
  val config: ConnectionConfig,
  private val isGuest: Boolean
) {

  val clientId: String = config.clientId

  val serverId: String = config.serverId

  /**
   * Ends the negotiator. Its termination logs and reports this negotiator to the host, and it also
   * bounds the status subscription on the chosen wire.
   */
  private val lifetimeDef: LifetimeDefinition = LifetimeDefinition()

  /**
   * Completed by the host through askForConfirmationIfNeeded with the decided state. It is only
   * handed out there, after connect has added a wire, so it can complete only once the wire list
   * is non-empty.
   */
  private val stateFuture: CompletableFuture<ConnectionState> = CompletableFuture<ConnectionState>()

  /**
   * Final outcome shared by all connect calls: the chosen wire, or null for USER_DECLINED and
   * GUEST_LIMIT_REACHED, paired with the state. It is completed at most once.
   */
  private val resultFuture = CompletableFuture<Pair<ClientConnectionState?, ConnectionState>>()

  /**
   * Every wire passed to connect, in arrival order. The first entry is the fallback when no wire
   * could become active.
   */
  private val wires: ArrayList<ClientConnectionState> = ArrayList()

  /**
   * Guards askForConfirmation so the host is asked only once per negotiator, however many wires
   * connect.
   */
  private val confirmationAsked: AtomicBoolean = AtomicBoolean()

  /**
   * The first wire whose status reported canBecomeActive. Later wires never replace it.
   */
  private var activeWire: ClientConnectionState? = null

  init {
    // A decline or guest limit completes the result without a wire, so connect accepts every wire
    // and returns the matching refusal to each.
    stateFuture.thenAccept { state ->
      when (state) {
        ConnectionState.USER_DECLINED, ConnectionState.GUEST_LIMIT_REACHED -> resultFuture.complete(null to state)
        else -> if (activeWire == null) {
          // No active wire yet: complete the result after a short delay
          delayFuture(Duration.ofSeconds(2)).thenAccept { completeResult(state!!) }
        } else {
          completeResult(state!!)
        }
      }
    }
    // Runs when the lifetime ends, whether through dispose or through the status watch below.
    lifetimeDef.onTermination {
      log.debug {
        decryptString(191406996, 191424197, 67633041434057L.toInt()) + clientId +
          decryptString(191406997, -191400449, 67633041434057L.toInt())
      }
      host.onNegotiatorTerminated(this)
    }
    // Once the outcome is fixed, the chosen wire's status is watched for the lifetime, and any
    // value other than WireInactive or WireJoined ends the negotiator. When the result has no
    // wire, or the wire yields no status, the elvis branch terminates at once.
    resultFuture.handle { (wire, _), _ ->
      wire?.x<ClientConnectionState.Status>()?.advise(lifetimeDef.lifetime) { status ->
        if (status != WireInactive && status != WireJoined) {
          lifetimeDef.terminate()
        }
      } ?: lifetimeDef.terminate()
    }
    // Marks ConnectionState only when it is not yet marked, so later negotiators leave an existing
    // mark alone.
    if (!ConnectionState.isMarked()) {
      ConnectionState.mark("")
    }
  }

  /**
   * Ends the lifetime early, which runs the termination handler and drops the status subscription
   * tied to it.
   */
  fun dispose() {
    lifetimeDef.terminate()
  }

  /**
   * Both the delayed path and connect may reach this for the same state, so the isDone check keeps
   * the first completion. It uses the active wire if there is one, otherwise the earliest added
   * wire.
   */
  private fun completeResult(state: ConnectionState) {
    if (resultFuture.isDone()) return
    val wire = activeWire ?: wires.first()
    log.debug {
      decryptString(-2138724919, 2138726933, 14081059054488L.toInt()) + wire.x() +
        decryptString(-2138724920, -2138718739, 14081059054488L.toInt()) + clientId
    }
    resultFuture.complete(wire to state)
  }

  private fun askForConfirmation(config: ConnectionConfig, wire: ClientConnectionState) {
    // compareAndSet lets only the first caller through, even when connect runs concurrently.
    if (!confirmationAsked.compareAndSet(false, true)) return
    host.askForConfirmationIfNeeded(clientId, config, wire, stateFuture)
  }

  private fun canBecomeActive(wire: ClientConnectionState): Boolean {
    // A wire with no status property, or with no info, counts as unable to become active.
    return wire.x<ClientConnectionState.Status>()?.info()?.canBecomeActive() ?: false
  }

  fun connect(wire: ClientConnectionState, config: ConnectionConfig): CompletableFuture<JoinAnswer> {
    // Only the first wire that is able to become active is taken. For example, if wires A and B
    // are both able and A connects first, A stays active and B later receives DECLINED.
    if (canBecomeActive(wire)) {
      if (activeWire == null) {
        log.debug {
          decryptString(1028374076, -1028382282, 48160496679017L.toInt()) + wire.x() +
            decryptString(1028374077, 1028389555, 48160496679017L.toInt())
        }
        activeWire = wire
        // Covers a state that arrived while no wire was active. If the delayed path already
        // completed the result with a fallback wire, completeResult leaves that result in place,
        // and this wire is then declined.
        if (stateFuture.isDone) {
          // The state is already known: complete the result with this wire.
          log.debug { decryptString(1028374066, 1028389836, 48160496679017L.toInt()) + stateFuture.get() }
          completeResult(stateFuture.get())
        }
      }
    }

    // Locked because several connect calls may add wires at the same time.
    synchronized(wires) {
      wires.add(wire)
    }
    log.debug {
      decryptString(1028374064, -1028388693, 48160496679017L.toInt()) + wire.x() +
        decryptString(1028374065, -1028385959, 48160496679017L.toInt()) + clientId
    }
    // Only the first connecting wire's config reaches the host; later wires just wait on the same
    // result.
    askForConfirmation(config, wire)
    return resultFuture.handle { (active, state), _ ->
      log.debug {
        decryptString(1709740345, 1709751277, 130706154510203L.toInt()) + wire.x() +
          decryptString(1709740346, -1709750058, 130706154510203L.toInt()) + active?.x() +
          decryptString(1709740347, 1709739849, 130706154510203L.toInt()) + state
      }
      // A wire is accepted when it is the chosen one or when no wire was chosen. For example, with
      // A chosen and ACCEPTED, A gets ACCEPTED and the others get DECLINED; after USER_DECLINED,
      // every wire gets USER_DECLINED.
      val accepted: Boolean = active === wire || active == null
      log.debug { decryptString(1709740348, 1709760252, 130706154510203L.toInt()) + accepted }
      if (!accepted) {
        JoinAnswer.DECLINED
      } else {
        when (state) {
          ConnectionState.USER_DECLINED -> JoinAnswer.USER_DECLINED
          ConnectionState.GUEST_LIMIT_REACHED -> JoinAnswer.GUEST_LIMIT_REACHED
          ConnectionState.ACCEPTED -> JoinAnswer.ACCEPTED
          ConnectionState.PASSWORD_REQUIRED -> JoinAnswer.PASSWORD_REQUIRED
        }
      }
    }
  }

  companion object {
    /**
     * Packed log strings, filled by the companion init in block order and read only through
     * decryptString.
     */
    private val stringTable: Array<String?>

    /**
     * Decoded strings by table index, filled lazily; it has the same size as stringTable.
     */
    private val stringCache: Array<String?>

    private val log: Logger

    // Decodes an entry of the string table once and caches it
    private fun decryptString(i: Int, m: Int, s: Int): String {
      // The first and third arguments select the entry, and the result must fall within the 22
      // table slots.
      val index: Int = (i xor s xor 0x4653) and 65535
      if (ConnectionNegotiator.stringCache[index] == null) {
        val stringChars: CharArray = ConnectionNegotiator.stringTable[index]!!.toCharArray()
        // The low byte of the entry's first character selects a value from the lookup below, which
        // then offsets both keys.
        val firstChar: Int = stringChars[0].code and 255
        val tableVal: Int = when (firstChar) {
          0 -> 195
          1 -> 168
          2 -> 73
          3 -> 9
          4 -> 236
          5 -> 80
          6 -> 102
          7 -> 132
          8 -> 63
          9 -> 57
          10 -> 49
          11 -> 100
          12 -> 214
          13 -> 152
          14 -> 79
          15 -> 121
          16 -> 35
          17 -> 123
          18 -> 210
          19 -> 111
          20 -> 148
          21 -> 149
          22 -> 54
          23 -> 255
          24 -> 76
          25 -> 238
          26 -> 194
          27 -> 96
          28 -> 110
          29 -> 40
          30 -> 41
          31 -> 222
          32 -> 125
          33 -> 37
          34 -> 89
          35 -> 177
          36 -> 146
          37 -> 128
          38 -> 213
          39 -> 46
          40 -> 124
          41 -> 218
          42 -> 179
          43 -> 171
          44 -> 142
          45 -> 8
          46 -> 184
          47 -> 243
          48 -> 42
          49 -> 115
          50 -> 165
          51 -> 227
          52 -> 62
          53 -> 39
          54 -> 38
          55 -> 5
          56 -> 225
          57 -> 245
          58 -> 50
          59 -> 23
          60 -> 150
          61 -> 136
          62 -> 239
          63 -> 167
          64 -> 201
          65 -> 163
          66 -> 143
          67 -> 215
          68 -> 2
          69 -> 154
          70 -> 192
          71 -> 178
          72 -> 202
          73 -> 85
          74 -> 92
          75 -> 205
          76 -> 66
          77 -> 74
          78 -> 84
          79 -> 137
          80 -> 190
          81 -> 18
          82 -> 16
          83 -> 237
          84 -> 75
          85 -> 48
          86 -> 164
          87 -> 61
          88 -> 13
          89 -> 183
          90 -> 22
          91 -> 33
          92 -> 232
          93 -> 29
          94 -> 156
          95 -> 233
          96 -> 161
          97 -> 212
          98 -> 114
          99 -> 88
          100 -> 120
          101 -> 254
          102 -> 224
          103 -> 216
          104 -> 122
          105 -> 71
          106 -> 145
          107 -> 220
          108 -> 81
          109 -> 141
          110 -> 53
          111 -> 131
          112 -> 47
          113 -> 172
          114 -> 20
          115 -> 51
          116 -> 11
          117 -> 226
          118 -> 105
          119 -> 30
          120 -> 58
          121 -> 112
          122 -> 44
          123 -> 65
          124 -> 228
          125 -> 242
          126 -> 252
          127 -> 127
          128 -> 251
          129 -> 24
          130 -> 14
          131 -> 31
          132 -> 69
          133 -> 134
          134 -> 235
          135 -> 234
          136 -> 36
          137 -> 104
          138 -> 1
          139 -> 181
          140 -> 211
          141 -> 244
          142 -> 188
          143 -> 4
          144 -> 86
          145 -> 119
          146 -> 185
          147 -> 197
          148 -> 169
          149 -> 109
          150 -> 140
          151 -> 3
          152 -> 247
          153 -> 52
          154 -> 113
          155 -> 94
          156 -> 229
          157 -> 160
          158 -> 68
          159 -> 198
          160 -> 70
          161 -> 223
          162 -> 158
          163 -> 10
          164 -> 170
          165 -> 117
          166 -> 162
          167 -> 155
          168 -> 204
          169 -> 175
          170 -> 107
          171 -> 157
          172 -> 189
          173 -> 25
          174 -> 19
          175 -> 6
          176 -> 77
          177 -> 64
          178 -> 231
          179 -> 118
          180 -> 253
          181 -> 186
          182 -> 208
          183 -> 187
          184 -> 221
          185 -> 196
          186 -> 230
          187 -> 217
          188 -> 126
          189 -> 93
          190 -> 0
          191 -> 248
          192 -> 45
          193 -> 199
          194 -> 67
          195 -> 91
          196 -> 240
          197 -> 15
          198 -> 87
          199 -> 173
          200 -> 78
          201 -> 135
          202 -> 103
          203 -> 116
          204 -> 90
          205 -> 56
          206 -> 203
          207 -> 98
          208 -> 133
          209 -> 28
          210 -> 108
          211 -> 159
          212 -> 176
          213 -> 207
          214 -> 55
          215 -> 138
          216 -> 250
          217 -> 129
          218 -> 17
          219 -> 106
          220 -> 83
          221 -> 166
          222 -> 43
          223 -> 32
          224 -> 219
          225 -> 59
          226 -> 21
          227 -> 180
          228 -> 7
          229 -> 144
          230 -> 130
          231 -> 97
          232 -> 182
          233 -> 246
          234 -> 72
          235 -> 206
          236 -> 191
          237 -> 34
          238 -> 174
          239 -> 249
          240 -> 147
          241 -> 241
          242 -> 95
          243 -> 99
          244 -> 193
          245 -> 27
          246 -> 26
          247 -> 12
          248 -> 209
          249 -> 82
          250 -> 200
          251 -> 60
          252 -> 139
          253 -> 151
          254 -> 101
          else -> 153
        }
        // The second and third arguments yield two 8-bit keys: the low byte here and the high byte
        // below. Each key is reduced by the lookup value modulo 256; for example, 10 minus 200
        // gives -190, which wraps to 66.
        var ds: Int = ((m xor s) and 255)
        ds -= tableVal
        if (ds < 0) {
          ds += 256
        }
        var ds0: Int = ((((m xor s) and 65535) ushr 8))
        ds0 -= tableVal
        if (ds0 < 0) {
          ds0 += 256
        }
        var stringCharsUnicode: Int = 0
        // Even positions use the first key and odd positions the second. After each character, its
        // key is rotated left by five bits within eight bits and mixed with the produced
        // character. Each output therefore depends on the earlier outputs of the same parity.
        for (i0 in stringChars.indices) {
          val element: Char = stringChars[i0]
          if (i0 % 2 == 0) {
            stringCharsUnicode = element.code
            stringCharsUnicode = stringCharsUnicode xor ds
            stringChars[i0] = stringCharsUnicode.toChar()
            ds = (ds shl 5) or (ds ushr 3)
            ds = ((ds xor stringChars[i0].code) and 255)
          } else {
            stringCharsUnicode = element.code
            stringCharsUnicode = stringCharsUnicode xor ds0
            stringChars[i0] = stringCharsUnicode.toChar()
            ds0 = (ds0 shl 5) or (ds0 ushr 3)
            ds0 = ((ds0 xor stringChars[i0].code) and 255)
          }
        }
        // Interned and cached, so later calls with the same index skip decoding.
        ConnectionNegotiator.stringCache[index] = String(stringChars).intern()
      }

      return ConnectionNegotiator.stringCache[index]!!
    }

    init {
      // count tracks the next free slot as chunks are appended across both blocks.
      val table = arrayOfNulls<String?>(22)
      var count = 0
      // Each packed block holds masked strings; the first length is fixed, each later one is prefixed by a length char
      for ((packed, firstLength, key) in listOf(Triple("", 17, 77), Triple("", 36, 20))) {
        var position = 0
        var length = firstLength
        while (true) {
          val chars = packed.substring(position, position + length).toCharArray()
          var j = 0
          do {
            // The seven-step repeating mask is combined with the block key and XORed into each
            // character of the chunk.
            val mask = when (j % 7) {
              0 -> 82
              1 -> 121
              2 -> 14
              3 -> 123
              4 -> 114
              5 -> 123
              else -> 117
            }
            chars[j] = (chars[j].code xor (key xor mask)).toChar()
            j++
          } while (j < chars.size)
          table[count++] = String(chars).intern()
          position += length
          // Stops when the chunk ends at the block's end. Otherwise the character at position
          // gives the next chunk's length and is skipped.
          if (position >= packed.length) break
          length = packed[position].code
          position++
        }
      }
      stringTable = table
      stringCache = arrayOfNulls<String?>(22)
      log = Logger.getInstance(ConnectionNegotiator::class.java)
    }
  }
}
