/*
 * Queues requested connection states, applies only those the transition table permits, and passes
 * each applied state to the subclass. Callers push requests with emitState into eventFlow. One
 * coroutine reads them in order, checks each against the latest state in the replay cache of
 * stateFlow, and emits accepted ones there. A second coroutine collects stateFlow and calls
 * handleState. Both run in the constructor's scope, so they stop when it is cancelled. Log and
 * exception texts come from a packed string table in the companion, decoded on first use.
 */
package com.intellij.platform.split.connection.state

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Keeps the current [ConnectionStateKind] and checks that requested state transitions are allowed.
 */
abstract class ConnectionStateManager(protected val scope: CoroutineScope) {
  /**
   * Holds applied states. With a replay of one, its replay cache is the current state: first()
   * reads it, and each new collector gets it first. The extra buffer lets emit return before
   * handleState has caught up, until that buffer fills.
   */
  protected val stateFlow: MutableSharedFlow<ConnectionStateKind> = MutableSharedFlow(replay = REPLAY, extraBufferCapacity = BUFFER_CAPACITY)

  /**
   * Requested states that are not yet checked; the first coroutine in init validates them in
   * arrival order.
   */
  private val eventFlow: MutableSharedFlow<ConnectionStateKind> = MutableSharedFlow(replay = REPLAY, extraBufferCapacity = BUFFER_CAPACITY)

  /**
   * Prefix for debug messages, also read from the coroutines started in init.
   */
  abstract val tag: String

  /**
   * Read-only view, so outside code can observe applied states but cannot emit past the transition
   * check.
   */
  val sharedStateFlow: SharedFlow<ConnectionStateKind> get() = stateFlow.asSharedFlow()

  init {
    // tryEmit succeeds here because the flow has replay space and no subscriber yet. The state is
    // therefore NotConnected before any request is checked; without it, first() in the checker
    // would wait for some later emission.
    stateFlow.tryEmit(initialState)

    // Applies requested states that are allowed transitions from the current one
    scope.launch {
      // collect handles one request at a time, and emit stores an accepted state in the replay
      // cache before returning, so the next request is checked against it. Example: Connecting
      // then Connected queued back to back are checked as NotConnected to Connecting, then
      // Connecting to Connected. An exception from isTransitionAllowed ends this collector, and
      // later requests are then never applied.
      eventFlow.collect { newState ->
        if (isTransitionAllowed(stateFlow.first(), newState)) {
          stateFlow.emit(newState)
        }
      }
    }

    // Hands every applied state to the implementation
    scope.launch {
      // Replay delivers the current state first, so handleState also receives NotConnected at
      // startup. States accepted while handleState is still running wait in the buffer and arrive
      // in order.
      stateFlow.collect { state ->
        handleState(state)
      }
    }
  }

  abstract suspend fun terminate(exitCode: Int, message: String?)

  /**
   * Called one state at a time from the collector in init, including for the initial state.
   */
  abstract suspend fun handleState(state: ConnectionStateKind)

  /**
   * Returns once the request is buffered, before it is checked or handled. A caller that needs the
   * outcome has to observe sharedStateFlow. It suspends only while the queue's buffer is full.
   */
  suspend fun emitState(state: ConnectionStateKind) {
    // The guard avoids building the concatenated message when debug output is off.
    if (log.isDebugEnabled) {
      log.debug(tag + decodeString(-2044667743, 2044689562, 43205120690399L.toInt()) + state, null)
    }
    eventFlow.emit(state)
  }

  /**
   * Returns the latest applied state from the replay cache, not the earliest one. Because init
   * always stores a state, this does not wait for a new emission.
   */
  suspend fun firstState(): ConnectionStateKind {
    return stateFlow.first()
  }

  /**
   * Each row gives one of three outcomes. True applies the request; false drops it silently;
   * logUnexpectedTransition applies it but records an error. A request for NotConnected throws
   * from every state, and from Terminated every target except Terminated throws. Same-state
   * requests are dropped, except NotConnected, which throws.
   */
  private fun isTransitionAllowed(currentValue: ConnectionStateKind, newValue: ConnectionStateKind): Boolean {
    if (log.isDebugEnabled) {
      log.debug(tag + decodeString(-1119886520, -1119901057, 44767564018485L.toInt()) + currentValue +
                decodeString(-1119886519, -1119900181, 44767564018485L.toInt()) + newValue, null)
    }

    // Both when expressions list every ConnectionStateKind subclass and have no else branch. A new
    // state kind therefore needs a case in each row before this compiles.
    return when (currentValue) {
      is ConnectionStateKind.NotConnected -> {
        when (newValue) {
          is ConnectionStateKind.NotConnected -> throwInvalidTransition(currentValue, newValue)
          is ConnectionStateKind.Connecting -> true
          is ConnectionStateKind.Connected -> logUnexpectedTransition(currentValue, newValue)
          is ConnectionStateKind.Faulted -> logUnexpectedTransition(currentValue, newValue)
          is ConnectionStateKind.Closed -> logUnexpectedTransition(currentValue, newValue)
          is ConnectionStateKind.Declined -> logUnexpectedTransition(currentValue, newValue)
          is ConnectionStateKind.Terminated -> logUnexpectedTransition(currentValue, newValue)
        }
      }

      is ConnectionStateKind.Connecting -> {
        // From Connecting, every different state except NotConnected is accepted without an error
        // log.
        when (newValue) {
          is ConnectionStateKind.NotConnected -> throwInvalidTransition(currentValue, newValue)
          is ConnectionStateKind.Connecting -> false
          is ConnectionStateKind.Connected -> true
          is ConnectionStateKind.Faulted -> true
          is ConnectionStateKind.Closed -> true
          is ConnectionStateKind.Declined -> true
          is ConnectionStateKind.Terminated -> true
        }
      }

      is ConnectionStateKind.Connected -> {
        // Once connected, the ending states are accepted quietly, while a new Connecting is
        // applied with an error log.
        when (newValue) {
          is ConnectionStateKind.NotConnected -> throwInvalidTransition(currentValue, newValue)
          is ConnectionStateKind.Connecting -> logUnexpectedTransition(currentValue, newValue)
          is ConnectionStateKind.Connected -> false
          is ConnectionStateKind.Faulted -> true
          is ConnectionStateKind.Closed -> true
          is ConnectionStateKind.Declined -> true
          is ConnectionStateKind.Terminated -> true
        }
      }

      is ConnectionStateKind.Faulted -> {
        // Faulted, Closed and Declined share one pattern. Connecting or Terminated is accepted,
        // the same state is dropped, and Connected or another ending state is applied with an
        // error log.
        when (newValue) {
          is ConnectionStateKind.NotConnected -> throwInvalidTransition(currentValue, newValue)
          is ConnectionStateKind.Connecting -> true
          is ConnectionStateKind.Connected -> logUnexpectedTransition(currentValue, newValue)
          is ConnectionStateKind.Faulted -> false
          is ConnectionStateKind.Closed -> logUnexpectedTransition(currentValue, newValue)
          is ConnectionStateKind.Declined -> logUnexpectedTransition(currentValue, newValue)
          is ConnectionStateKind.Terminated -> true
        }
      }

      is ConnectionStateKind.Closed -> {
        when (newValue) {
          is ConnectionStateKind.NotConnected -> throwInvalidTransition(currentValue, newValue)
          is ConnectionStateKind.Connecting -> true
          is ConnectionStateKind.Connected -> logUnexpectedTransition(currentValue, newValue)
          is ConnectionStateKind.Faulted -> logUnexpectedTransition(currentValue, newValue)
          is ConnectionStateKind.Closed -> false
          is ConnectionStateKind.Declined -> logUnexpectedTransition(currentValue, newValue)
          is ConnectionStateKind.Terminated -> true
        }
      }

      is ConnectionStateKind.Declined -> {
        when (newValue) {
          is ConnectionStateKind.NotConnected -> throwInvalidTransition(currentValue, newValue)
          is ConnectionStateKind.Connecting -> true
          is ConnectionStateKind.Connected -> logUnexpectedTransition(currentValue, newValue)
          is ConnectionStateKind.Faulted -> logUnexpectedTransition(currentValue, newValue)
          is ConnectionStateKind.Closed -> logUnexpectedTransition(currentValue, newValue)
          is ConnectionStateKind.Declined -> false
          is ConnectionStateKind.Terminated -> true
        }
      }

      is ConnectionStateKind.Terminated -> {
        // Terminated is final: every other target throws, and a repeated Terminated is dropped.
        when (newValue) {
          is ConnectionStateKind.NotConnected,
          is ConnectionStateKind.Connecting,
          is ConnectionStateKind.Connected,
          is ConnectionStateKind.Faulted,
          is ConnectionStateKind.Closed,
          is ConnectionStateKind.Declined -> throwTerminatedTransition(currentValue, newValue)
          is ConnectionStateKind.Terminated -> false
        }
      }
    }
  }

  /**
   * Returns Nothing, so it fits as a Boolean branch of the when. Its NotConnected parameter type
   * limits it to requests for the initial state.
   */
  private fun throwInvalidTransition(
    currentState: ConnectionStateKind,
    newState: ConnectionStateKind.NotConnected,
  ): Nothing {
    throw IllegalStateException(decodeString(-1351847548, -1351873077, 65890445140479L.toInt()) + currentState +
                                decodeString(-1351847547, 1351867237, 65890445140479L.toInt()) + newState)
  }

  /**
   * Returning true means the transition is still applied after the error is recorded.
   */
  private fun logUnexpectedTransition(currentState: ConnectionStateKind, newState: ConnectionStateKind): Boolean {
    log.error(decodeString(1158357088, 1158352786, 101673602445337L.toInt()) + currentState +
              decodeString(1158357091, -1158378877, 101673602445337L.toInt()) + newState)
    return true
  }

  /**
   * The Terminated parameter type limits it to the Terminated row. The thrown exception ends the
   * request-checking coroutine.
   */
  private fun throwTerminatedTransition(currentState: ConnectionStateKind.Terminated, newState: ConnectionStateKind): Nothing {
    throw IllegalStateException(decodeString(-1837598751, 1837610851, 121244469405593L.toInt()) + currentState +
                                decodeString(-1837598749, 1837620483, 121244469405593L.toInt()) + newState)
  }

  companion object {
    /**
     * Filled once, when the companion is initialized, with masked entries that decodeString turns
     * into text.
     */
    private val encodedStrings: Array<String?> = unpackStrings()

    /**
     * Cache indexed like encodedStrings with the same nine slots. A slot stays null until its
     * entry is first decoded.
     */
    private val decodedStrings: Array<String?> = arrayOfNulls(9)

    private const val REPLAY: Int = 1

    private const val BUFFER_CAPACITY: Int = 10

    val log: Logger = Logger.getInstance(ConnectionStateManager.Companion::class.java)

    /**
     * Kept in the companion, so it is initialized before the instance init block emits it.
     */
    protected val initialState: ConnectionStateKind = ConnectionStateKind.NotConnected

    // Unpacks the string table: every entry is xor-masked and followed by the length of the next one
    private fun unpackStrings(): Array<String?> {
      // Nine slots, matching decodedStrings; each unmasked chunk fills the next one.
      val strings = arrayOfNulls<String>(9)
      var count = 0
      var packed = ""
      var packedLength = packed.length
      // chunkLength, key and secondPart describe the first of two packed sources; the end of the
      // loop resets them for the second.
      var chunkLength = 14
      // Starts at -1 because every round first steps past a length character, and the first chunk
      // has none before it.
      var offset = -1
      var key = 76
      var secondPart = false
      while (true) {
        offset++
        val chars = packed.substring(offset, offset + chunkLength).toCharArray()
        var position = 0
        do {
          // Each character is xored with the pass key combined with one of seven masks chosen by
          // position, so the pattern repeats every seven characters. Example: position 8 gives 8 %
          // 7 = 1, so mask 28 is used.
          val mask = when (position % 7) {
            0 -> 125
            1 -> 28
            2 -> 92
            3 -> 9
            4 -> 9
            5 -> 117
            else -> 63
          }
          chars[position] = (chars[position].code xor (key xor mask)).toChar()
          position++
        } while (position < chars.size)
        // intern makes equal entries share one instance.
        strings[count++] = String(chars).intern()
        offset += chunkLength
        // While data remains, the char code right after the chunk gives the length of the next
        // chunk.
        if (offset < packedLength) {
          chunkLength = packed[offset].code
          continue
        }
        // The loop ends after the second source. After the first, the state is reset to read the
        // second with key 116 and a starting chunk length of 34, the code of the double quote.
        if (secondPart) {
          return strings
        }
        packed = ""
        packedLength = packed.length
        chunkLength = '"'.code
        offset = -1
        key = 116
        secondPart = true
      }
    }

    // Decodes a table entry on first use and caches the result
    private fun decodeString(id: Int, keySeed: Int, salt: Int): String {
      // Keeps the low 16 bits of id xor salt xor the constant as the index, so different id and
      // salt pairs can select the same entry.
      val index = (id xor salt xor 0xffffd07f.toInt()) and 0xffff
      // Each entry is decoded once; later calls return the cached string.
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        // The low byte of the first character picks a shift from a fixed table of 256 values; the
        // else branch covers only 255.
        val shift = when (chars[0].code and 0xff) {
          0 -> 12
          1 -> 224
          2 -> 48
          3 -> 57
          4 -> 143
          5 -> 139
          6 -> 70
          7 -> 179
          8 -> 233
          9 -> 66
          10 -> 47
          11 -> 11
          12 -> 39
          13 -> 138
          14 -> 244
          15 -> 116
          16 -> 194
          17 -> 77
          18 -> 5
          19 -> 161
          20 -> 3
          21 -> 144
          22 -> 192
          23 -> 178
          24 -> 171
          25 -> 156
          26 -> 225
          27 -> 62
          28 -> 106
          29 -> 148
          30 -> 110
          31 -> 60
          32 -> 121
          33 -> 191
          34 -> 76
          35 -> 69
          36 -> 17
          37 -> 13
          38 -> 131
          39 -> 45
          40 -> 207
          41 -> 22
          42 -> 174
          43 -> 208
          44 -> 219
          45 -> 52
          46 -> 234
          47 -> 107
          48 -> 188
          49 -> 95
          50 -> 59
          51 -> 200
          52 -> 124
          53 -> 135
          54 -> 218
          55 -> 15
          56 -> 49
          57 -> 134
          58 -> 36
          59 -> 223
          60 -> 129
          61 -> 209
          62 -> 152
          63 -> 61
          64 -> 54
          65 -> 72
          66 -> 147
          67 -> 216
          68 -> 1
          69 -> 195
          70 -> 6
          71 -> 222
          72 -> 31
          73 -> 74
          74 -> 203
          75 -> 137
          76 -> 43
          77 -> 221
          78 -> 115
          79 -> 67
          80 -> 255
          81 -> 189
          82 -> 83
          83 -> 251
          84 -> 41
          85 -> 158
          86 -> 50
          87 -> 186
          88 -> 250
          89 -> 211
          90 -> 154
          91 -> 231
          92 -> 127
          93 -> 19
          94 -> 238
          95 -> 196
          96 -> 81
          97 -> 42
          98 -> 228
          99 -> 239
          100 -> 217
          101 -> 102
          102 -> 204
          103 -> 163
          104 -> 117
          105 -> 132
          106 -> 75
          107 -> 0
          108 -> 170
          109 -> 190
          110 -> 94
          111 -> 248
          112 -> 213
          113 -> 108
          114 -> 193
          115 -> 153
          116 -> 27
          117 -> 184
          118 -> 73
          119 -> 86
          120 -> 18
          121 -> 84
          122 -> 109
          123 -> 37
          124 -> 78
          125 -> 99
          126 -> 120
          127 -> 240
          128 -> 142
          129 -> 214
          130 -> 149
          131 -> 14
          132 -> 199
          133 -> 182
          134 -> 29
          135 -> 82
          136 -> 114
          137 -> 125
          138 -> 197
          139 -> 92
          140 -> 198
          141 -> 93
          142 -> 180
          143 -> 97
          144 -> 168
          145 -> 232
          146 -> 166
          147 -> 160
          148 -> 88
          149 -> 25
          150 -> 123
          151 -> 206
          152 -> 130
          153 -> 90
          154 -> 247
          155 -> 4
          156 -> 237
          157 -> 236
          158 -> 229
          159 -> 113
          160 -> 16
          161 -> 249
          162 -> 187
          163 -> 65
          164 -> 32
          165 -> 104
          166 -> 55
          167 -> 51
          168 -> 10
          169 -> 146
          170 -> 64
          171 -> 136
          172 -> 252
          173 -> 159
          174 -> 24
          175 -> 118
          176 -> 85
          177 -> 175
          178 -> 201
          179 -> 68
          180 -> 112
          181 -> 133
          182 -> 96
          183 -> 151
          184 -> 220
          185 -> 172
          186 -> 35
          187 -> 100
          188 -> 122
          189 -> 241
          190 -> 44
          191 -> 167
          192 -> 98
          193 -> 246
          194 -> 126
          195 -> 165
          196 -> 40
          197 -> 63
          198 -> 253
          199 -> 212
          200 -> 243
          201 -> 157
          202 -> 169
          203 -> 183
          204 -> 227
          205 -> 71
          206 -> 28
          207 -> 215
          208 -> 155
          209 -> 235
          210 -> 177
          211 -> 226
          212 -> 176
          213 -> 164
          214 -> 205
          215 -> 141
          216 -> 185
          217 -> 89
          218 -> 145
          219 -> 38
          220 -> 34
          221 -> 150
          222 -> 21
          223 -> 111
          224 -> 242
          225 -> 105
          226 -> 30
          227 -> 210
          228 -> 9
          229 -> 23
          230 -> 79
          231 -> 101
          232 -> 87
          233 -> 8
          234 -> 103
          235 -> 58
          236 -> 181
          237 -> 46
          238 -> 245
          239 -> 254
          240 -> 230
          241 -> 91
          242 -> 119
          243 -> 128
          244 -> 2
          245 -> 140
          246 -> 80
          247 -> 33
          248 -> 162
          249 -> 53
          250 -> 26
          251 -> 173
          252 -> 7
          253 -> 202
          254 -> 20
          else -> 56
        }
        // keySeed xor salt gives two byte keys: the low byte for even positions and the next byte
        // for odd ones. Each is lowered by shift and wrapped into 0 to 255. Example: low byte 16
        // with shift 48 gives -32, which wraps to 224.
        val key = keySeed xor salt
        var evenKey = (key and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((key and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // After each character, its key is rotated right by three bits within a byte and xored
        // with the character just decoded. Each character's key therefore depends on all earlier
        // decoded characters at the same parity. Example: key 1 rotates to 32, then is mixed with
        // that character's code.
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
        // Interned and cached under the computed index; the non-null assertion on the return
        // relies on this store.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}
