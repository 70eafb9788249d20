/*
 * Retries a client connection until one call to manager.runConnection returns normally, timing the
 * whole effort and logging each outcome. runLoop logs the starting URI and launches a side job. It
 * then loops: each pass reads the current ConnectionInfo from the StateFlow, reports Connecting,
 * and runs the connection inside a fresh nested lifetime that is terminated if the attempt throws.
 * A FatalConnectionException or ReconnectFailure ends the loop unless the URI in the flow has
 * changed meanwhile, in which case it retries at once; any other failure waits for the configured
 * delay before the next pass. Log texts come from decodeString, which decodes entries of a table
 * built in the companion initializer and caches each result per slot.
 */
package com.jetbrains.thinclient.session

import com.intellij.platform.split.connection.x.k.FatalConnectionException
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.thinclient.session.connection.ConnectionStrategies
import com.jetbrains.thinclient.session.errors.ReconnectFailure
import com.jetbrains.thinclient.session.settings.ReconnectSettings
import java.util.concurrent.CancellationException
import kotlin.time.TimeSource
import kotlin.time.measureTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class ReconnectLoop(private val stateFlow: StateFlow<ConnectionInfo>, private val manager: ClientConnectionManager) {
    
    suspend fun runLoop(scope: CoroutineScope) {
        // The Long is truncated to Int and passed as key2 to every decodeString call in this
        // method.
        val stringKey = 53510388792247L.toInt()
        val logger = ClientConnectionManager.logger
        val initialState = stateFlow.value
        manager.log(logger, decodeString(608748585, -608734278, stringKey) + initialState.uri())
        // The job runs on Dispatchers.Default alongside the retry loop and is cancelled only after
        // the loop exits by break; if the loop ends by a rethrow, the cancel below is not reached.
        val job = scope.launch(Dispatchers.Default) {
            
            ConnectionAttempt(initialState, scope)
        }
        // Each attempt gets a child of this lifetime, so a failed attempt can be torn down without
        // ending the lifetime that later attempts nest under.
        var connectionLifetime = manager.lifetimes.next()
        var state = stateFlow.value
        // flow is never reassigned, so every read below observes the live value of stateFlow.
        var flow = stateFlow
        // The measured span covers every attempt and every retry delay, not only the successful
        // connection.
        val timeToReconnect = TimeSource.Monotonic.measureTime {
            while (true) {
                // Throws CancellationException if the scope was cancelled, so no new attempt
                // starts after cancellation.
                scope.ensureActive()
                // Re-read on every pass so a URI published while a previous attempt was failing is
                // used by the next one.
                state = flow.value
                ConnectionStrategies.stateReporter.reportState(
                    ConnectionStateKind.Connecting
                )
                // A fresh nested lifetime per attempt; both catch branches terminate it, so no
                // resources of a failed attempt outlive it.
                val curSessionLifetime = connectionLifetime.createNested()
                try {
                    manager.runConnection(curSessionLifetime.lifetime, state)
                    // A normal return from runConnection is the only way the loop ends without an
                    // exception.
                    break
                } catch (cancellation: CancellationException) {
                    curSessionLifetime.terminate()
                    throw cancellation
                } catch (throwable: Throwable) {
                    curSessionLifetime.terminate()
                    // Every non-cancellation failure is recorded once, before deciding whether to
                    // retry, with the session's connection type, client type and the two current
                    // ping values.
                    CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onReconnectionFailed(
                        manager.session().sessionInfo().connectionType(),
                        true,
                        manager.session().sessionInfo().clientType(),
                        manager.session().pingModel().pingDirect.value,
                        manager.session().pingModel().pingUiThread.value
                    )
                    // Only the two listed exception types take this branch; every other throwable
                    // falls through to the delayed retry below.
                    when (throwable) {
                        is FatalConnectionException, is ReconnectFailure -> {
                            // Despite its name this holds the current ConnectionInfo value, read
                            // after the failure so it can differ from state.
                            val newFlow = flow.value
                            val newUri = newFlow.uri()
                            // Compares URIs, not whole states: a failure is only retried here if
                            // the target address itself changed during the attempt.
                            val stateChanged = state.uri() != newUri
                            // Same URI means a retry would hit the same endpoint, so the failure
                            // is logged with a message chosen by exception type and rethrown,
                            // which ends runLoop.
                            if (!stateChanged) {
                                if (throwable is FatalConnectionException) {
                                    manager.log(
                                        logger,
                                        decodeString(608748589, -608757408, stringKey) + throwable.message +
                                            decodeString(608748588, -608752745, stringKey),
                                        throwable
                                    )
                                } else {
                                    manager.log(
                                        logger,
                                        decodeString(608748591, -608736516, stringKey) + throwable.message +
                                            decodeString(608748590, -608751245, stringKey),
                                        throwable
                                    )
                                }
                                // Rethrowing skips job.cancel and the success logging after the
                                // loop.
                                throw throwable
                            }
                            // Logs the new and old URIs; the next pass picks up the new state at
                            // the top of the loop.
                            manager.log(
                                logger,
                                decodeString(608748584, 608750079, stringKey) + newUri +
                                    decodeString(608748587, 608753449, stringKey) + state.uri() +
                                    decodeString(608748586, 608762313, stringKey)
                            )
                            // Retries immediately, without the reconnect delay, because the target
                            // changed.
                            continue
                        }
                    }
                    // The delay is read from settings on every failure, so a changed setting
                    // applies from the next retry.
                    val delay = ReconnectSettings.getInstance().reconnectDelay()
                    manager.log(
                        logger,
                        decodeString(608748577, -608748335, stringKey) + throwable.message +
                            decodeString(608748576, -608740434, stringKey) + delay,
                        throwable
                    )
                    // delay from kotlinx.coroutines is cancellable, so cancelling the scope during
                    // the wait ends the loop with CancellationException.
                    delay(delay)
                }
            }
        }
        // Reached only after a successful run; stops the side job launched before the loop.
        job.cancel()
        // A cancellation arriving after the successful run stops here before anything is reported
        // as a reconnection.
        scope.ensureActive()
        manager.logReconnection(timeToReconnect)
        // state is the ConnectionInfo that the successful attempt used, so the logged URI is the
        // one actually connected to.
        val uri = state.uri()
        manager.log(
            logger,
            decodeString(608748579, -608740458, stringKey) + uri +
                decodeString(608748578, 608749549, stringKey) + timeToReconnect.inWholeMilliseconds +
                decodeString(608748581, -608736421, stringKey)
        )
    }
    
    /**
     * Holds the encoded string table and its decoded cache, shared by every ReconnectLoop
     * instance.
     */
    companion object {
        // Encrypted string table and its lazily filled decoded counterpart
        private val encodedStrings: Array<String?>
        /**
         * Has the same size as encodedStrings; a slot stays null until decodeString first asks for
         * it.
         */
        private val decodedStrings: Array<String?>

        /**
         * Decodes one entry of encodedStrings, chosen by index and key2, with key1 and key2
         * seeding the per-character keys; the result is cached, so repeated calls with the same
         * slot return the same interned String.
         */
        private fun decodeString(index: Int, key1: Int, key2: Int): String {
            // The mask allows values up to 65535, but both arrays hold 14 entries, so callers must
            // pass arguments whose combination lands in 0..13 or the lookup throws.
            val slot = (index xor key2 xor 0xffffff9e.toInt()) and 0xffff
            if (decodedStrings[slot] == null) {
                // Works on a copy of the characters so the encoded table is never modified.
                val chars = encodedStrings[slot]!!.toCharArray()
                // Only the low byte of the first encoded character selects the per-string value
                // from the table below.
                val n = chars[0].code and 0xFF
                val cipherKey2 = when (n) {
                    0 -> 165
                    1 -> 233
                    2 -> 211
                    3 -> 27
                    4 -> 214
                    5 -> 22
                    6 -> 70
                    7 -> 67
                    8 -> 99
                    9 -> 133
                    10 -> 60
                    11 -> 241
                    12 -> 159
                    13 -> 50
                    14 -> 222
                    15 -> 250
                    16 -> 82
                    17 -> 33
                    18 -> 73
                    19 -> 146
                    20 -> 79
                    21 -> 177
                    22 -> 36
                    23 -> 202
                    24 -> 139
                    25 -> 160
                    26 -> 230
                    27 -> 242
                    28 -> 252
                    29 -> 162
                    30 -> 187
                    31 -> 37
                    32 -> 65
                    33 -> 121
                    34 -> 176
                    35 -> 63
                    36 -> 98
                    37 -> 140
                    38 -> 128
                    39 -> 127
                    40 -> 21
                    41 -> 49
                    42 -> 210
                    43 -> 142
                    44 -> 155
                    45 -> 90
                    46 -> 32
                    47 -> 35
                    48 -> 171
                    49 -> 126
                    50 -> 42
                    51 -> 95
                    52 -> 46
                    53 -> 248
                    54 -> 8
                    55 -> 161
                    56 -> 122
                    57 -> 173
                    58 -> 16
                    59 -> 183
                    60 -> 175
                    61 -> 138
                    62 -> 137
                    63 -> 152
                    64 -> 135
                    65 -> 5
                    66 -> 102
                    67 -> 184
                    68 -> 226
                    69 -> 97
                    70 -> 6
                    71 -> 245
                    72 -> 136
                    73 -> 120
                    74 -> 59
                    75 -> 41
                    76 -> 18
                    77 -> 44
                    78 -> 215
                    79 -> 78
                    80 -> 83
                    81 -> 3
                    82 -> 92
                    83 -> 93
                    84 -> 56
                    85 -> 189
                    86 -> 117
                    87 -> 224
                    88 -> 19
                    89 -> 169
                    90 -> 38
                    91 -> 194
                    92 -> 113
                    93 -> 105
                    94 -> 112
                    95 -> 74
                    96 -> 100
                    97 -> 66
                    98 -> 254
                    99 -> 166
                    100 -> 34
                    101 -> 232
                    102 -> 2
                    103 -> 217
                    104 -> 11
                    105 -> 188
                    106 -> 209
                    107 -> 229
                    108 -> 76
                    109 -> 81
                    110 -> 86
                    111 -> 47
                    112 -> 68
                    113 -> 64
                    114 -> 218
                    115 -> 235
                    116 -> 144
                    117 -> 247
                    118 -> 157
                    119 -> 118
                    120 -> 178
                    121 -> 174
                    122 -> 104
                    123 -> 71
                    124 -> 15
                    125 -> 216
                    126 -> 154
                    127 -> 12
                    128 -> 251
                    129 -> 158
                    130 -> 26
                    131 -> 213
                    132 -> 145
                    133 -> 77
                    134 -> 108
                    135 -> 80
                    136 -> 203
                    137 -> 124
                    138 -> 115
                    139 -> 186
                    140 -> 156
                    141 -> 23
                    142 -> 134
                    143 -> 206
                    144 -> 53
                    145 -> 163
                    146 -> 75
                    147 -> 109
                    148 -> 0
                    149 -> 182
                    150 -> 39
                    151 -> 239
                    152 -> 168
                    153 -> 20
                    154 -> 101
                    155 -> 237
                    156 -> 45
                    157 -> 238
                    158 -> 219
                    159 -> 197
                    160 -> 131
                    161 -> 125
                    162 -> 205
                    163 -> 199
                    164 -> 61
                    165 -> 51
                    166 -> 244
                    167 -> 57
                    168 -> 223
                    169 -> 48
                    170 -> 87
                    171 -> 148
                    172 -> 151
                    173 -> 132
                    174 -> 243
                    175 -> 253
                    176 -> 9
                    177 -> 195
                    178 -> 31
                    179 -> 7
                    180 -> 40
                    181 -> 246
                    182 -> 96
                    183 -> 143
                    184 -> 111
                    185 -> 72
                    186 -> 207
                    187 -> 255
                    188 -> 172
                    189 -> 225
                    190 -> 24
                    191 -> 234
                    192 -> 17
                    193 -> 116
                    194 -> 107
                    195 -> 69
                    196 -> 55
                    197 -> 212
                    198 -> 200
                    199 -> 29
                    200 -> 119
                    201 -> 58
                    202 -> 228
                    203 -> 123
                    204 -> 54
                    205 -> 221
                    206 -> 193
                    207 -> 227
                    208 -> 201
                    209 -> 14
                    210 -> 43
                    211 -> 103
                    212 -> 208
                    213 -> 236
                    214 -> 114
                    215 -> 191
                    216 -> 167
                    217 -> 150
                    218 -> 231
                    219 -> 141
                    220 -> 52
                    221 -> 30
                    222 -> 164
                    223 -> 91
                    224 -> 170
                    225 -> 62
                    226 -> 28
                    227 -> 220
                    228 -> 4
                    229 -> 129
                    230 -> 147
                    231 -> 192
                    232 -> 153
                    233 -> 13
                    234 -> 190
                    235 -> 85
                    236 -> 204
                    237 -> 185
                    238 -> 110
                    239 -> 88
                    240 -> 196
                    241 -> 180
                    242 -> 179
                    243 -> 25
                    244 -> 198
                    245 -> 149
                    246 -> 1
                    247 -> 181
                    248 -> 84
                    249 -> 10
                    250 -> 106
                    251 -> 249
                    252 -> 89
                    253 -> 240
                    254 -> 130
                    255 -> 94
                    else -> n
                }
                // Both per-character keys are offset by this same value.
                val cipherKey1 = cipherKey2
                // Starting key for even positions: the low byte of key1 xor key2 minus cipherKey1,
                // wrapped into 0..255; for example 10 minus 30 gives -20, which becomes 236.
                var keyByte1 = (key1 xor key2) and 255
                keyByte1 = (keyByte1 - cipherKey1).let { value -> if (value < 0) value+256 else value }
                // Starting key for odd positions: the second byte of key1 xor key2, reduced by
                // cipherKey1 with the same wrap.
                var keyByte2 = ((key1 xor key2) and 65535).ushr(8)
                keyByte2 = (keyByte2 - cipherKey1).let { value -> if (value < 0) value+256 else value }
                // Position 0 is decoded too; its value was read for the table lookup before this
                // loop changes it.
                for (i in chars.indices) {
                    // xor key cycle length is 2, and because of that we use (i mod 2) to get either first or second keys
                    if (i % 2 == 0) {
                        // Each key is updated from the character it just decoded, so characters
                        // must be decoded in order from index 0 and a change at one position
                        // alters all later ones of the same parity.
                        chars[i] = (chars[i].code xor keyByte1).toChar()
                        // With the mask on the following lines this is an 8-bit left rotation by
                        // 5, before the xor; for example 129 becomes 48.
                        keyByte1 = (keyByte1 shl 5) or (keyByte1 ushr 3)
                        keyByte1 = keyByte1 xor chars[i].code
                        keyByte1 = keyByte1 and 255
                    } else {
                        chars[i] = (chars[i].code xor keyByte2).toChar()
                        keyByte2 = (keyByte2 shl 5) or (keyByte2 ushr 3)
                        keyByte2 = keyByte2 xor chars[i].code
                        keyByte2 = keyByte2 and 255
                    }
                }
                // Interning makes equal decoded texts share one String instance.
                decodedStrings[slot] = String(chars).intern()
            }
            // The slot is non-null here, either from an earlier call or from the branch above.
            return decodedStrings[slot]!!
        }

        /**
         * Fills encodedStrings by cutting each source string into chunks, unmasking every chunk
         * and storing it in the next free slot, first with the settings declared here and then
         * with a second set for the following block.
         */
        init {
            // Fourteen slots in total; the counter i runs across both blocks, so together they may
            // yield at most 14 chunks.
            val a = arrayOfNulls<String>(14)
            var i = 0
            var source = ""
            var codeBreak = source.length
            // The first chunk's length comes from this constant; each later length is read from
            // the character that follows the previous chunk.
            var codeBreak2 = '+'.code
            // Starts at -1 because the k++ at the top of the loop also skips each length
            // character; on the first pass it brings k to 0.
            var k = -1
            var cipherKey2 = 78
            var lastPart = false
            while (true) {
                k++
                val a1 = source.substring(k, k + codeBreak2).toCharArray()
                var i2 = 0
                do {
                    // Each character is xored with cipherKey2 xor a value that repeats every seven
                    // positions; for example at i2 = 3 with cipherKey2 = 78 the mask is 57 xor 78
                    // = 119.
                    a1[i2] = (a1[i2].code xor (cipherKey2 xor when (i2 % 7) {
                        0 -> 24
                        1 -> 78
                        2 -> 26
                        3 -> 57
                        4 -> 120
                        5 -> 19
                        else -> 51
                    })).toChar()
                    i2++
                } while (i2 < a1.size)
                a[i++] = String(a1).intern()
                // Moves k to the length character after the chunk just read.
                k += codeBreak2
                // While that position is still inside the source, the character there sets the
                // next chunk's length and the loop reads another chunk.
                if (k < codeBreak) {
                    codeBreak2 = source[k].code
                    continue
                }
                // Set only after the second block has been prepared, so the loop runs through
                // exactly two blocks.
                if (lastPart) {
                    break
                }
                // second block of the table uses its own chunk length and key
                source = ""
                codeBreak = source.length
                // From here on the first chunk of this block is 3 characters long and unmasked
                // with key 17; later chunk lengths are read from the source as before.
                codeBreak2 = 3
                k = -1
                cipherKey2 = 17
                lastPart = true
            }
            // From this point decodeString may use the table; decodedStrings starts with 14 empty
            // slots matching it.
            encodedStrings = a
            decodedStrings = arrayOfNulls(14)
        }
    }
}
