/*
 * Turns connection state changes for a guest session into user-facing dialogs. A Declined state is
 * rewritten by toTerminatedState as a Terminated state and passed to notifyStateChanged. A
 * Terminated state goes to showExitDialog, which moves to the event dispatch thread and lets
 * showConnectionDialog choose the dialog for the mapped ConnectionCode, with handleCode as the
 * close callback. Message keys and error texts live in an encoded table in the companion object,
 * and decryptString decodes each one on first use for the initializer and the dialog code.
 */
package com.intellij.cwm.guest.connection

import com.intellij.cwm.frontend.notifications.GuestNotifications
import com.intellij.cwm.plugin.common.CodeWithMeCommonBundle
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.ui.Messages
import com.intellij.platform.split.connection.ConnectionDeclineReason
import com.intellij.util.application
import com.intellij.util.concurrency.ThreadingAssertions
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.connection.ConnectionCode
import com.jetbrains.thinclient.connection.decline.DeclineReasonMessage
import com.jetbrains.thinclient.connection.handler.ConnectionStateHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The scope is passed unchanged to ConnectionStateHandler. clientTag is computed once, at
 * construction, so it reflects whichever session is current at that moment.
 */
internal class ConnectionClosePresenter(scope: CoroutineScope) : ConnectionStateHandler(scope) {
    /**
     * Used as the leading part of the error text thrown by showConnectionDialog for a code it does
     * not handle; it ends with the current session's client id value.
     */
    override val clientTag: String

    init {
        // toInt keeps only the low 32 bits of the literal. decryptString mixes this seed with both
        // of its other arguments to find the table slot and the keys, so every call site must pass
        // the seed of its own method.
        val seed = 133492658346086L.toInt()
        // Read during construction, so the presenter has to be created where a current client
        // session can be resolved for the application.
        val value = ClientSessionsUtil.getCurrentSession(application).clientId.value
        clientTag = decryptString(-779866500 - -28674, 779866500 - 38576, seed) + value + ""
    }

    /**
     * Only Declined and Terminated states cause any work, and every other kind falls through to
     * Unit. The Declined branch opens no dialog itself; it only reports the rewritten Terminated
     * state through notifyStateChanged.
     */
    override suspend fun onConnectionStateChanged(state: ConnectionStateKind) {
        when (state) {
            is ConnectionStateKind.Declined -> notifyStateChanged(toTerminatedState(state))
            is ConnectionStateKind.Terminated -> {
                showExitDialog(state.exitCode, state.message)
            }
            else -> Unit

        }
    }

    /**
     * Switches to the EDT because showConnectionDialog asserts it. ModalityState.any() lets the
     * block run even while a modal dialog is open, so the exit dialog is not held back by other
     * modal UI. The call suspends until showConnectionDialog returns.
     */
    override suspend fun showExitDialog(exitCode: Int, message: String?) {
        withContext(Dispatchers.EDT + ModalityState.any().asContextElement()) {
            // handleCode gets the raw exitCode, not the mapped ConnectionCode, and it only runs
            // when the chosen branch invokes onClose or hands it to a dialog.
            showConnectionDialog(toConnectionCode(exitCode), message) { handleCode(exitCode) }
        }
    }

    /**
     * When onClose is null, no branch calls back. Some branches call onClose directly, others pass
     * it to a GuestNotifications dialog as its close listener, and AUTO_FINISHED and HOST_EXIT
     * never call it. Any code not listed throws IllegalStateException through error, with
     * clientTag at the front of the text and the code at the end.
     */
    private fun showConnectionDialog(connectionCode: ConnectionCode, message: String?, onClose: (() -> Unit)? = null) {
        // Seed for this method's decryptString calls; it must stay paired with the argument pairs
        // below.
        val seed = 130071613729746L.toInt()
        // Fails fast when called off the EDT; showExitDialog meets this through its withContext.
        ThreadingAssertions.assertEventDispatchThread()
        when (connectionCode) {
            // These codes show nothing and skip onClose, so handleCode is never reached for them.
            ConnectionCode.AUTO_FINISHED, ConnectionCode.HOST_EXIT -> Unit
            // Both reconnect codes notify onClose at once, so handleCode runs without any user
            // interaction.
            ConnectionCode.AUTO_RECONNECT,
            ConnectionCode.AUTO_RETURN_TO_LOBBY -> {
                // No dialog here, only the close callback is notified
                onClose?.invoke()
            }
            ConnectionCode.GUEST_LIMIT_REACHED -> {
                GuestNotifications.showGuestLimitReachedDialog(closeListener = onClose)
            }
            // Messages.showErrorDialog is modal and blocks until it is dismissed, so onClose runs
            // only after the user closes it. Its title and text are PlatformFrontendSplitBundle
            // keys taken from the table.
            ConnectionCode.CONNECTION_DECLINED -> {
                Messages.showErrorDialog(
                    PlatformFrontendSplitBundle.message(decryptString(1470867540 - 14988, -1470867540 - -34372, seed)),
                    PlatformFrontendSplitBundle.message(decryptString(1470867540 - 14981, -1470867540 - -23317, seed))
                )
                // Called here by hand because showErrorDialog takes no close listener.
                onClose?.invoke()
            }
            ConnectionCode.NO_RETRIES_LEFT -> {
                GuestNotifications.showNoRetriesLeftDialog(closeListener = onClose)
            }
            // When message is null, requireNotNull throws IllegalArgumentException with a decoded
            // text and no dialog is shown, so a SESSION_NOT_FOUND exit must carry a message.
            ConnectionCode.SESSION_NOT_FOUND -> {
                GuestNotifications.showSessionNotFoundDialog(
                    requireNotNull(message) { decryptString(1470867540 - 14982, -1470867540 - -20033, seed) },
                    onClose
                )
            }
            // This dialog and the SESSION_ENDED_BY_HOST and HOST_EXITING ones receive message as
            // it is, null included.
            ConnectionCode.CONNECTION_DECLINED_BY_PEER -> {
                GuestNotifications.showCwmConnectionDeclinedDialog(message, closeListener = onClose)
            }
            ConnectionCode.FREE_SESSION_ENDED -> {
                GuestNotifications.showFreeSessionEndedDialog(closeListener = onClose)
            }
            ConnectionCode.KICKED_BY_HOST -> {
                GuestNotifications.showKickedByHostDialog(closeListener = onClose)
            }
            ConnectionCode.SESSION_ENDED_BY_HOST -> {
                GuestNotifications.showSessionEndedByHostDialog(message, closeListener = onClose)
            }
            ConnectionCode.HOST_EXITING -> {
                GuestNotifications.showCwmHostExitingDialog(message, closeListener = onClose)
            }
            // A null message is replaced by a CodeWithMeCommonBundle text, so the error dialog
            // always has a body.
            ConnectionCode.UNEXPECTED_DISCONNECT, ConnectionCode.OTHER_CONTROLLER_LAUNCHED -> {
                GuestNotifications.showCwmErrorDialog(
                    message ?: CodeWithMeCommonBundle.message(decryptString(1470867540 - 14983, -1470867540 - -23645, seed)),
                    closeListener = onClose
                )
            }
            else -> error(clientTag + decryptString(1470867540 - 14984, -1470867540 - -16550, seed) + connectionCode)
        }
    }

    /**
     * Maps each of four decline reasons to a ConnectionCode and the text from DeclineReasonMessage
     * for that reason. Any other reason throws IllegalStateException with the reason appended to a
     * decoded prefix.
     */
    private fun toTerminatedState(declined: ConnectionStateKind.Declined): ConnectionStateKind.Terminated {
        val seed = 31380178930273L.toInt()
        val (code, message) = when (declined.reason) {
            ConnectionDeclineReason.UserDeclined -> ConnectionCode.CONNECTION_DECLINED to DeclineReasonMessage(ConnectionDeclineReason.UserDeclined).message()
            ConnectionDeclineReason.GuestLimitReached -> ConnectionCode.GUEST_LIMIT_REACHED to DeclineReasonMessage(ConnectionDeclineReason.GuestLimitReached).message()
            ConnectionDeclineReason.OtherControllerLaunched -> ConnectionCode.OTHER_CONTROLLER_LAUNCHED to DeclineReasonMessage(ConnectionDeclineReason.OtherControllerLaunched).message()
            ConnectionDeclineReason.HostExit -> ConnectionCode.HOST_EXIT to DeclineReasonMessage(ConnectionDeclineReason.HostExit).message()
            else -> throw IllegalStateException(decryptString(-1147911060 - -18436, -1147911060 - -33982, seed) + declined.reason)
        }
        // Only the numeric exitCode of the chosen code is stored; the ConnectionCode itself is not
        // kept in the state.
        return ConnectionStateKind.Terminated(exitCode = code.exitCode, message = message)
    }

    companion object {
        /**
         * Table filled by unpackStrings with the first decoding pass applied; decryptString reads
         * it by slot 0 to 8.
         */
        private val encryptedStrings: Array<String?>
        /**
         * Cache for decryptString, the same size as the table; a null slot means that entry has
         * not been decoded yet.
         */
        private val decodedStrings: Array<String?>

        init {
            // Nine slots, which the two unpackStrings calls fill in order between them.
            val strings = arrayOfNulls<String>(9)
            var count = 0
            // The returned count is the next free slot, so the second call carries on where the
            // first stopped, with its own first chunk length and key.
            count = unpackStrings("", 2, 87, strings, count)
            unpackStrings("", 30, 90, strings, count)
            encryptedStrings = strings
            decodedStrings = arrayOfNulls(9)
        }

        // Splits length-prefixed chunks of the data and applies the first decoding pass to each chunk
        private fun unpackStrings(data: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
            var count = start
            var length = firstLength
            var position = -1
            // Each turn reads one chunk. With firstLength 2, the first turn reads characters 0 and
            // 1 and leaves position at 2; if data goes on, the character at 2 gives the next
            // length, and the next turn starts reading at 3.
            while (true) {
                position++
                val chars = data.substring(position, position + length).toCharArray()
                for (j in chars.indices) {
                    // The shift repeats with period seven over each chunk, so characters j and j+7
                    // use the same value, and the call's key is combined with it on top.
                    val shift = when (j % 7) {
                        0 -> 120
                        1 -> 118
                        2 -> 52
                        3 -> 116
                        4 -> 100
                        5 -> 87
                        else -> 126
                    }
                    chars[j] = (chars[j].code xor (key xor shift)).toChar()
                }
                // Interning lets equal entries share one String instance.
                target[count++] = String(chars).intern()
                position += length
                // Stops once position reaches the end of data; otherwise the length character read
                // next is skipped by the position++ at the top of the loop.
                if (position >= data.length) {
                    return count
                }
                length = data[position].code
            }
        }

        // Decodes a string of the table once and caches the result
        private fun decryptString(indexBits: Int, keyBits: Int, seed: Int): String {
            // Only the low 16 bits of indexBits, seed and the fixed mask combined are kept, and
            // the result must fall in 0 to 8 or the array access throws.
            val index = (indexBits xor seed xor 0xffff8619.toInt()) and 0xffff
            // The cache is keyed by index alone, so a later call that lands on the same slot gets
            // the cached string whatever its keyBits.
            if (decodedStrings[index] == null) {
                val chars = encryptedStrings[index]!!.toCharArray()
                // The low byte of the first stored character picks an offset from a fixed
                // 256-entry table, where the else branch covers 255; that offset is then taken
                // from both starting keys.
                val offset = when (chars[0].code and 0xff) {
                    0 -> 79
                    1 -> 42
                    2 -> 196
                    3 -> 92
                    4 -> 40
                    5 -> 128
                    6 -> 216
                    7 -> 33
                    8 -> 59
                    9 -> 189
                    10 -> 111
                    11 -> 255
                    12 -> 206
                    13 -> 158
                    14 -> 11
                    15 -> 248
                    16 -> 15
                    17 -> 29
                    18 -> 53
                    19 -> 30
                    20 -> 253
                    21 -> 124
                    22 -> 76
                    23 -> 161
                    24 -> 23
                    25 -> 166
                    26 -> 8
                    27 -> 108
                    28 -> 112
                    29 -> 3
                    30 -> 75
                    31 -> 235
                    32 -> 242
                    33 -> 34
                    34 -> 84
                    35 -> 109
                    36 -> 169
                    37 -> 146
                    38 -> 213
                    39 -> 97
                    40 -> 177
                    41 -> 218
                    42 -> 50
                    43 -> 208
                    44 -> 236
                    45 -> 224
                    46 -> 1
                    47 -> 37
                    48 -> 178
                    49 -> 243
                    50 -> 103
                    51 -> 125
                    52 -> 180
                    53 -> 70
                    54 -> 25
                    55 -> 147
                    56 -> 223
                    57 -> 44
                    58 -> 67
                    59 -> 140
                    60 -> 56
                    61 -> 39
                    62 -> 254
                    63 -> 96
                    64 -> 197
                    65 -> 65
                    66 -> 150
                    67 -> 10
                    68 -> 221
                    69 -> 232
                    70 -> 105
                    71 -> 77
                    72 -> 191
                    73 -> 93
                    74 -> 86
                    75 -> 250
                    76 -> 100
                    77 -> 155
                    78 -> 71
                    79 -> 6
                    80 -> 245
                    81 -> 207
                    82 -> 194
                    83 -> 46
                    84 -> 143
                    85 -> 94
                    86 -> 47
                    87 -> 110
                    88 -> 55
                    89 -> 204
                    90 -> 87
                    91 -> 157
                    92 -> 144
                    93 -> 104
                    94 -> 230
                    95 -> 119
                    96 -> 131
                    97 -> 238
                    98 -> 123
                    99 -> 85
                    100 -> 12
                    101 -> 160
                    102 -> 129
                    103 -> 24
                    104 -> 201
                    105 -> 132
                    106 -> 215
                    107 -> 28
                    108 -> 31
                    109 -> 211
                    110 -> 152
                    111 -> 219
                    112 -> 2
                    113 -> 136
                    114 -> 36
                    115 -> 117
                    116 -> 88
                    117 -> 181
                    118 -> 188
                    119 -> 66
                    120 -> 184
                    121 -> 21
                    122 -> 167
                    123 -> 210
                    124 -> 141
                    125 -> 41
                    126 -> 193
                    127 -> 106
                    128 -> 43
                    129 -> 64
                    130 -> 199
                    131 -> 91
                    132 -> 173
                    133 -> 121
                    134 -> 52
                    135 -> 45
                    136 -> 118
                    137 -> 48
                    138 -> 149
                    139 -> 205
                    140 -> 7
                    141 -> 214
                    142 -> 156
                    143 -> 162
                    144 -> 239
                    145 -> 9
                    146 -> 209
                    147 -> 195
                    148 -> 183
                    149 -> 212
                    150 -> 61
                    151 -> 122
                    152 -> 13
                    153 -> 78
                    154 -> 126
                    155 -> 192
                    156 -> 234
                    157 -> 182
                    158 -> 60
                    159 -> 176
                    160 -> 5
                    161 -> 175
                    162 -> 27
                    163 -> 62
                    164 -> 151
                    165 -> 49
                    166 -> 171
                    167 -> 174
                    168 -> 142
                    169 -> 51
                    170 -> 57
                    171 -> 159
                    172 -> 80
                    173 -> 138
                    174 -> 26
                    175 -> 168
                    176 -> 187
                    177 -> 130
                    178 -> 170
                    179 -> 227
                    180 -> 165
                    181 -> 220
                    182 -> 148
                    183 -> 95
                    184 -> 233
                    185 -> 190
                    186 -> 16
                    187 -> 137
                    188 -> 116
                    189 -> 154
                    190 -> 226
                    191 -> 120
                    192 -> 172
                    193 -> 244
                    194 -> 82
                    195 -> 4
                    196 -> 134
                    197 -> 101
                    198 -> 164
                    199 -> 115
                    200 -> 22
                    201 -> 229
                    202 -> 54
                    203 -> 186
                    204 -> 20
                    205 -> 113
                    206 -> 102
                    207 -> 203
                    208 -> 228
                    209 -> 32
                    210 -> 17
                    211 -> 139
                    212 -> 202
                    213 -> 69
                    214 -> 18
                    215 -> 14
                    216 -> 246
                    217 -> 81
                    218 -> 58
                    219 -> 145
                    220 -> 240
                    221 -> 63
                    222 -> 90
                    223 -> 179
                    224 -> 222
                    225 -> 114
                    226 -> 0
                    227 -> 200
                    228 -> 73
                    229 -> 83
                    230 -> 107
                    231 -> 252
                    232 -> 68
                    233 -> 98
                    234 -> 163
                    235 -> 231
                    236 -> 251
                    237 -> 247
                    238 -> 133
                    239 -> 225
                    240 -> 35
                    241 -> 19
                    242 -> 127
                    243 -> 185
                    244 -> 241
                    245 -> 74
                    246 -> 89
                    247 -> 99
                    248 -> 198
                    249 -> 72
                    250 -> 249
                    251 -> 217
                    252 -> 237
                    253 -> 135
                    254 -> 153
                    else -> 38
                }
                // keyBits and seed together give two starting keys, the low byte for even
                // positions and the next byte for odd positions, each minus offset and wrapped
                // into 0 to 255. A low byte of 10 with an offset of 20 gives -10, which becomes
                // 246.
                val mixed = keyBits xor seed
                var evenKey = (mixed and 0xff) - offset
                if (evenKey < 0) {
                    evenKey += 256
                }
                // Masking to 16 bits before ushr 8 leaves exactly the second byte.
                var oddKey = ((mixed and 0xffff) ushr 8) - offset
                if (oddKey < 0) {
                    oddKey += 256
                }
                // Even and odd positions keep separate running keys. After each character is
                // decoded, its key is rotated right by three bits within a byte and xored with the
                // decoded character, keeping the low 8 bits; a key of 1 rotates to 32 before that
                // xor. Each output therefore depends on all earlier outputs of the same parity, so
                // the characters must be decoded in order.
                for (j in chars.indices) {
                    if (j % 2 == 0) {
                        chars[j] = (chars[j].code xor evenKey).toChar()
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
                    } else {
                        chars[j] = (chars[j].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
                    }
                }
                // Stored interned, so later calls return this instance without decoding again.
                decodedStrings[index] = String(chars).intern()
            }
            return decodedStrings[index]!!
        }
    }
}
