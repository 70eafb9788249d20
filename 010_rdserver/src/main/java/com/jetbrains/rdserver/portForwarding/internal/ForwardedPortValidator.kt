/*
 * Checks whether a forwarded port may be added next to the ports already forwarded. It returns
 * null when the port may be added, and a PortForwardingResult describing the first problem
 * otherwise. validatePort picks a path from the port's configuration kind: global and direct ports
 * are checked against backend forwards, reversed ports against frontend forwards, and exposed
 * ports only against the valid range. The direct and reverse checks always run range, then
 * duplicate, then cycle, and stop at the first non-null result. Exception and debug-log messages
 * come from decryptString, which reads a table built once by unpackStrings when the object
 * initialises and caches each decoded entry.
 */
package com.jetbrains.rdserver.portForwarding.internal

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isGlobalForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientDirectForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rdserver.portForwarding.PortForwardingConfiguration

object ForwardedPortValidator {
  // Encrypted message table, unpacked from the packed blobs
  private val encryptedStrings: Array<String?> = unpackStrings()
  // Lazily filled cache of decrypted messages
  private val decryptedStrings: Array<String?> = arrayOfNulls(8)
  private val logger = Logger.getInstance(ForwardedPortValidator::class.java)

  /**
   * Returns null when the port passes; any non-null result is the reason for rejecting it. If a
   * configuration answers true to more than one check, the first matching branch wins.
   */
  fun validatePort(ports: List<ForwardedPort>, port: ForwardedPort): PortForwardingResult? {
    return when {
      port.configuration.isGlobalForwardedPort() || port.configuration.isPerClientDirectForwardedPort() ->
        validateDirectPort(ports, port)
      port.configuration.isPerClientReversedForwardedPort() -> validateReversePort(ports, port)
      port.configuration.isExposedPort() -> validateExposedPort(port)
      else -> throw IllegalStateException(
        decryptString(-1721080170 - -17044, -1721080170 - -15500, 37742451524659L.toInt()) + port.configuration::class.simpleName
      )
    }.also {
      // Logs the outcome, including null for a passing port; the lambda form of debug builds the
      // message only when debug logging is enabled.
      logger.debug { decryptString(-1721080170 - -17045, -1721080170 - -31733, 37742451524659L.toInt()) + it }
    }
  }

  private fun validateDirectPort(ports: List<ForwardedPort>, forwardedPort: ForwardedPort): PortForwardingResult? {
    // Guards against a caller routing the wrong kind of port here; a mismatch throws
    // IllegalArgumentException whose message ends with the configuration's class name.
    require(
      forwardedPort.configuration.isGlobalForwardedPort() || forwardedPort.configuration.isPerClientDirectForwardedPort()
    ) {
      decryptString(-118618350 + (-20966).toChar().code, -118618350 + (-7707).toChar().code, 55052772218931L.toInt()) +
      forwardedPort.configuration.javaClass.simpleName
    }
    val portNumber = forwardedPort.targetPortNumber
    // Elvis chain: the range check runs first, then a non-empty match from
    // filterBackendForwardedPorts for the same number yields PortAlreadyForwarded, and only then
    // is the cycle check tried; null means the port is accepted. Example: if 8080 is in range and
    // the backend filter returns a match for 8080, the result is PortAlreadyForwarded(8080) and
    // the cycle check is skipped.
    return validatePortInRange(portNumber)
           ?: with(ForwardedPortsFilter) { ports.filterBackendForwardedPorts(portNumber) }.takeIf { it.isNotEmpty() }?.let { PortForwardingResult.PortAlreadyForwarded(portNumber) }
           ?: if (isBackendCyclicForwarding(ports, portNumber)) PortForwardingResult.CyclicForwardingError(portNumber) else null
  }

  private fun validateReversePort(ports: List<ForwardedPort>, forwardedPort: ForwardedPort): PortForwardingResult? {
    require(forwardedPort.configuration.isPerClientReversedForwardedPort()) {
      decryptString(-823643880 + (-22915).toChar().code, 823643880 - (-15302).toChar().code, 120833786313355L.toInt()) +
      forwardedPort.configuration.javaClass.simpleName
    }
    val portNumber = forwardedPort.targetPortNumber
    // Mirrors validateDirectPort with frontend filtering and isFrontendCyclicForwarding; the order
    // of the range, duplicate and cycle checks is the same.
    return validatePortInRange(portNumber)
           ?: with(ForwardedPortsFilter) { ports.filterFrontendForwardedPorts(portNumber) }.takeIf { it.isNotEmpty() }?.let { PortForwardingResult.PortAlreadyForwarded(portNumber) }
           ?: if (isFrontendCyclicForwarding(ports, portNumber)) PortForwardingResult.CyclicForwardingError(portNumber) else null
  }

  private fun validateExposedPort(forwardedPort: ForwardedPort): PortForwardingResult? {
    require(forwardedPort.configuration.isExposedPort()) {
      decryptString(1344384990 - (-22164).toChar().code, 1344384990 - 31340, 60740771851119L.toInt()) +
      forwardedPort.configuration::class.simpleName
    }
    // Exposed ports skip the duplicate and cycle checks; only the number's range is tested.
    return validatePortInRange(forwardedPort.targetPortNumber)
  }

  private fun isCyclicForwarding(ports: List<ForwardedPort>, portNumber: Int): Boolean {
    // True if either side reports a cycle for the number; the backend check runs first and
    // short-circuits the frontend one.
    return isBackendCyclicForwarding(ports, portNumber) || isFrontendCyclicForwarding(ports, portNumber)
  }

  private fun isBackendCyclicForwarding(ports: List<ForwardedPort>, portNumber: Int): Boolean {
    // Collects DIRECT ports selected by their target number and REVERSED ports selected by their
    // counterpart number. A cycle needs one of each, so an empty list ends the search early with
    // false.
    val directPorts = with(ForwardedPortsFilter) { ports.filterForwardedPortsByTargetPortNumber(PortDirectionType.DIRECT, portNumber) }
    if (directPorts.isEmpty()) return false
    val reversePorts = with(ForwardedPortsFilter) { ports.filterForwardedPortsByCounterpartPortNumber(PortDirectionType.REVERSED, portNumber) }
    if (reversePorts.isEmpty()) return false
    // Tries every direct/reverse pair and returns on the first cyclic one; the cost is the product
    // of the two list sizes.
    directPorts.forEach { directPort ->
      reversePorts.forEach { reversePort ->
        if (isPortsCauseCyclicForwarding(directPort, reversePort)) return true
      }
    }
    return false
  }

  private fun isFrontendCyclicForwarding(ports: List<ForwardedPort>, portNumber: Int): Boolean {
    // Same search as isBackendCyclicForwarding with the roles swapped: DIRECT ports are matched on
    // their counterpart number and REVERSED ports on their target number.
    val directPorts = with(ForwardedPortsFilter) { ports.filterForwardedPortsByCounterpartPortNumber(PortDirectionType.DIRECT, portNumber) }
    if (directPorts.isEmpty()) return false
    val reversePorts = with(ForwardedPortsFilter) { ports.filterForwardedPortsByTargetPortNumber(PortDirectionType.REVERSED, portNumber) }
    if (reversePorts.isEmpty()) return false
    directPorts.forEach { directPort ->
      reversePorts.forEach { reversePort ->
        if (isPortsCauseCyclicForwarding(directPort, reversePort)) return true
      }
    }
    return false
  }

  private fun isPortsCauseCyclicForwarding(directPort: ForwardedPort, reversePort: ForwardedPort): Boolean {
    // A pair forms a loop when each port's target is the other's counterpart. Example: direct
    // target 8080 with counterpart 9090, plus reverse target 9090 with counterpart 8080, gives
    // true; changing the reverse counterpart to 8081 gives false.
    return (
      directPort.targetPortNumber == reversePort.counterpartPortNumber
      ) && (
      directPort.counterpartPortNumber == reversePort.targetPortNumber
      )
  }

  fun validatePortInRange(portNumber: Int): PortForwardingResult? {
    // Public so callers can test a bare number. Membership uses the range from
    // PortForwardingConfiguration, and the rejection carries that range for reporting.
    return if (portNumber in PortForwardingConfiguration.validPortsRange) null
    else PortForwardingResult.PortOutOfValidRange(portNumber, PortForwardingConfiguration.validPortsRange)
  }

  // Splits the packed blobs into length-prefixed chunks and removes the per-chunk xor layer
  private fun unpackStrings(): Array<String?> {
    // Holds up to eight entries; count advances once per chunk, so the two blobs together may
    // contain no more than eight chunks.
    val strings = arrayOfNulls<String>(8)
    var count = 0
    var blob = ""
    var blobLength = "".length
    var chunkLength = '\u0005'.code
    // Starts at -1 because each pass first steps past a length character; the first chunk of each
    // blob takes its length from chunkLength instead.
    var position = -1
    var xorKey = 127
    var secondBlob = false
    while (true) {
      position++
      val chars = blob.substring(position, position + chunkLength).toCharArray()
      for (index in chars.indices) {
        // The mask repeats with period seven over the chunk index and is combined with xorKey, so
        // the same character decodes differently at different positions and in different blobs.
        val mask = when (index % 7) {
          0 -> 116
          1 -> 6
          2 -> 53
          3 -> 2
          4 -> 27
          5 -> 36
          else -> 84
        }
        chars[index] = (chars[index].code xor (xorKey xor mask)).toChar()
      }
      // Interning lets equal decoded entries share one String instance.
      strings[count++] = String(chars).intern()
      position += chunkLength
      // While still inside the blob, the character at position gives the next chunk's length; the
      // loop's position++ then steps over it.
      if (position < blobLength) {
        chunkLength = blob[position].code
        continue
      }
      // After the second blob the table is complete; otherwise the state resets for the second
      // blob with its own first chunk length and xorKey.
      if (secondBlob) break
      blob = ""
      blobLength = "".length
      chunkLength = 'C'.code
      position = -1
      xorKey = 1
      secondBlob = true
    }
    return strings
  }

  // Decrypts a table entry on first use and caches the result
  private fun decryptString(id: Int, seed: Int, key: Int): String {
    // Only the slot index depends on id. The 16-bit mask keeps it non-negative, but it must still
    // fall below the table size of eight.
    val index = (id xor key xor 0x2d1b) and 0xffff
    // Decodes each slot once; later calls return the cached string. The encrypted entry must be
    // non-null or !! throws NullPointerException.
    if (decryptedStrings[index] == null) {
      val chars = encryptedStrings[index]!!.toCharArray()
      // The first character's low byte picks one of 256 offsets from the table below; values 0 to
      // 254 are listed and 255 falls to else.
      val offset = when (chars[0].code and 0xff) {
        0 -> 194
        1 -> 222
        2 -> 167
        3 -> 124
        4 -> 93
        5 -> 17
        6 -> 0
        7 -> 106
        8 -> 145
        9 -> 151
        10 -> 142
        11 -> 1
        12 -> 138
        13 -> 241
        14 -> 165
        15 -> 97
        16 -> 136
        17 -> 107
        18 -> 250
        19 -> 63
        20 -> 255
        21 -> 12
        22 -> 206
        23 -> 239
        24 -> 156
        25 -> 102
        26 -> 40
        27 -> 42
        28 -> 166
        29 -> 133
        30 -> 187
        31 -> 95
        32 -> 162
        33 -> 225
        34 -> 248
        35 -> 98
        36 -> 5
        37 -> 70
        38 -> 216
        39 -> 121
        40 -> 9
        41 -> 240
        42 -> 217
        43 -> 183
        44 -> 27
        45 -> 38
        46 -> 92
        47 -> 13
        48 -> 76
        49 -> 11
        50 -> 117
        51 -> 205
        52 -> 43
        53 -> 203
        54 -> 130
        55 -> 61
        56 -> 2
        57 -> 237
        58 -> 50
        59 -> 181
        60 -> 29
        61 -> 143
        62 -> 178
        63 -> 111
        64 -> 31
        65 -> 189
        66 -> 77
        67 -> 122
        68 -> 174
        69 -> 105
        70 -> 204
        71 -> 177
        72 -> 10
        73 -> 186
        74 -> 211
        75 -> 18
        76 -> 25
        77 -> 244
        78 -> 35
        79 -> 164
        80 -> 116
        81 -> 182
        82 -> 28
        83 -> 108
        84 -> 160
        85 -> 49
        86 -> 153
        87 -> 231
        88 -> 158
        89 -> 80
        90 -> 226
        91 -> 115
        92 -> 243
        93 -> 64
        94 -> 208
        95 -> 127
        96 -> 81
        97 -> 221
        98 -> 218
        99 -> 191
        100 -> 232
        101 -> 73
        102 -> 47
        103 -> 99
        104 -> 212
        105 -> 140
        106 -> 233
        107 -> 185
        108 -> 32
        109 -> 123
        110 -> 230
        111 -> 120
        112 -> 200
        113 -> 118
        114 -> 235
        115 -> 125
        116 -> 88
        117 -> 161
        118 -> 84
        119 -> 131
        120 -> 213
        121 -> 112
        122 -> 199
        123 -> 82
        124 -> 101
        125 -> 202
        126 -> 30
        127 -> 22
        128 -> 65
        129 -> 83
        130 -> 135
        131 -> 56
        132 -> 60
        133 -> 159
        134 -> 207
        135 -> 149
        136 -> 179
        137 -> 236
        138 -> 152
        139 -> 245
        140 -> 36
        141 -> 59
        142 -> 74
        143 -> 37
        144 -> 41
        145 -> 8
        146 -> 173
        147 -> 113
        148 -> 86
        149 -> 215
        150 -> 19
        151 -> 157
        152 -> 192
        153 -> 227
        154 -> 220
        155 -> 7
        156 -> 188
        157 -> 52
        158 -> 78
        159 -> 128
        160 -> 57
        161 -> 253
        162 -> 6
        163 -> 100
        164 -> 62
        165 -> 198
        166 -> 53
        167 -> 196
        168 -> 147
        169 -> 110
        170 -> 23
        171 -> 176
        172 -> 249
        173 -> 219
        174 -> 224
        175 -> 51
        176 -> 14
        177 -> 21
        178 -> 91
        179 -> 154
        180 -> 175
        181 -> 89
        182 -> 247
        183 -> 197
        184 -> 44
        185 -> 119
        186 -> 246
        187 -> 67
        188 -> 103
        189 -> 94
        190 -> 79
        191 -> 234
        192 -> 4
        193 -> 90
        194 -> 242
        195 -> 228
        196 -> 66
        197 -> 104
        198 -> 238
        199 -> 132
        200 -> 129
        201 -> 193
        202 -> 87
        203 -> 58
        204 -> 148
        205 -> 134
        206 -> 210
        207 -> 126
        208 -> 190
        209 -> 251
        210 -> 33
        211 -> 48
        212 -> 75
        213 -> 170
        214 -> 137
        215 -> 46
        216 -> 85
        217 -> 72
        218 -> 71
        219 -> 54
        220 -> 254
        221 -> 139
        222 -> 184
        223 -> 68
        224 -> 209
        225 -> 109
        226 -> 16
        227 -> 155
        228 -> 195
        229 -> 223
        230 -> 45
        231 -> 55
        232 -> 163
        233 -> 114
        234 -> 69
        235 -> 15
        236 -> 141
        237 -> 150
        238 -> 34
        239 -> 96
        240 -> 20
        241 -> 171
        242 -> 252
        243 -> 229
        244 -> 26
        245 -> 3
        246 -> 169
        247 -> 180
        248 -> 24
        249 -> 146
        250 -> 168
        251 -> 144
        252 -> 201
        253 -> 172
        254 -> 39
        else -> 214
      }
      // Both starting keys come from seed xor key: the low byte for even positions and the next
      // byte for odd ones. Each is reduced by offset and wrapped into 0..255. Example: a low byte
      // of 10 with offset 17 gives -7, which becomes 249.
      val mixed = seed xor key
      var evenKey = (mixed and 0xff) - offset
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - offset
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions use separate running keys. After each character is decoded, its key
      // is rotated right by three bits within a byte and xored with the decoded character, so each
      // later character depends on the earlier ones of the same parity. Example: key 8 rotates to
      // 1 before the xor.
      for (position in chars.indices) {
        if (position % 2 == 0) {
          chars[position] = (chars[position].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
        } else {
          chars[position] = (chars[position].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
        }
      }
      // Stores the interned result so later lookups of the same slot skip decoding.
      decryptedStrings[index] = String(chars).intern()
    }
    return decryptedStrings[index]!!
  }
}
