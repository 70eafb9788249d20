/*
 * Keeps the port-forwarding tab's state in step with forwarded-port events. As a
 * PerClientPortListener it receives port add, remove and attribute-change callbacks. Each callback
 * first drops ports that ForwardedPortUtil reports as non-user TCP ports. It then finds the
 * matching ForwardedPortUiData with findForwardedPortUiDataForPort and either adds or removes it
 * in the shared PortForwardingTabState or writes into its properties. Log texts come from a
 * companion string table that is unpacked at class load and decoded lazily, one entry at a time,
 * with caching.
 */
package com.jetbrains.rdserver.unattendedHost.portForwarding.ui

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PerClientPortListener
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.socket.ServerSocketPortState
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.portForwarding.utils.ForwardedPortUtil
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardPortUiDataFactory
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardedPortUiData
import javax.swing.Icon

/**
 * The lifetime is handed to every ForwardedPortUiData created in portAdded. The state object is
 * shared with the tab, and this class both reads its three port lists and mutates them.
 */
class PortForwardingTabStateUpdater(
  private val lifetime: Lifetime,
  private val state: PortForwardingTabState
) : PerClientPortListener {

  /**
   * Holds the string table and logger shared by all instances, so decoding work is done at most
   * once per entry for the whole process.
   */
  companion object {
    // Packed string table, unpacked once when the class is loaded
    private val encodedStrings: Array<String?> = arrayOfNulls<String>(13).also {
      // unpackSegment returns the index after the last slot it filled, so the second call
      // continues in the array right where the first one stopped.
      val next = unpackSegment("", 8, 110, it, 0)
      unpackSegment("", 13, 21, it, next)
    }
    /**
     * Parallel cache indexed by the same slot as encodedStrings. A null entry means that slot has
     * not been decoded yet.
     */
    private val decodedStrings: Array<String?> = arrayOfNulls(13)

    private val logger = Logger.getInstance(PortForwardingTabStateUpdater.Companion::class.java)

    /**
     * Walks packed as a run of chunks. The first chunk is firstLength chars long, and the char
     * that follows each chunk gives the next chunk's length. Each chunk is XOR-transformed and
     * interned into target starting at start. Position begins at -1 so that the increment at the
     * top of the loop lands on 0 at first and afterwards skips the length char.
     */
    private fun unpackSegment(packed: String, firstLength: Int, mask: Int, target: Array<String?>, start: Int): Int {
      var index = start
      var position = -1
      var chunkLength = firstLength
      while (true) {
        position++
        val chars = packed.substring(position, position + chunkLength).toCharArray()
        for (j in chars.indices) {
          // The salt cycles with period 7 over the char's index within the current chunk, so it
          // restarts at every chunk boundary.
          val salt = when (j % 7) {
            0 -> 112
            1 -> 78
            2 -> 19
            3 -> 6
            4 -> 37
            5 -> 92
            else -> 124
          }
          chars[j] = (chars[j].code xor (mask xor salt)).toChar()
        }
        target[index++] = String(chars).intern()
        position += chunkLength
        // Stops once the cursor passes the end of packed and returns the next free index in
        // target; otherwise the char under the cursor becomes the next chunk length.
        if (position >= packed.length) return index
        chunkLength = packed[position].code
      }
    }

    // Lazily decodes an entry of the string table and caches it
    private fun decodeString(id: Int, key: Int, seed: Int): String {
      // Only the low 16 bits of id xor seed xor the constant are kept. The result must fall inside
      // the 13-slot arrays, or the array access throws.
      val slot = (id xor seed xor 0xffffd5e7.toInt()) and 0xffff
      // On a cache hit the result is returned without touching encodedStrings again, so each slot
      // is decoded at most once.
      decodedStrings[slot]?.let { return it }
      val chars = encodedStrings[slot]!!.toCharArray()
      // The low byte of the first encoded char selects a shift from a fixed 256-entry lookup, and
      // that shift offsets both running keys below.
      val shift = when (chars[0].code and 0xff) {
        0 -> 224
        1 -> 58
        2 -> 30
        3 -> 153
        4 -> 149
        5 -> 32
        6 -> 208
        7 -> 241
        8 -> 82
        9 -> 254
        10 -> 218
        11 -> 1
        12 -> 84
        13 -> 152
        14 -> 54
        15 -> 53
        16 -> 2
        17 -> 39
        18 -> 41
        19 -> 79
        20 -> 62
        21 -> 189
        22 -> 157
        23 -> 169
        24 -> 108
        25 -> 50
        26 -> 173
        27 -> 204
        28 -> 147
        29 -> 71
        30 -> 244
        31 -> 111
        32 -> 55
        33 -> 13
        34 -> 246
        35 -> 110
        36 -> 47
        37 -> 83
        38 -> 77
        39 -> 161
        40 -> 206
        41 -> 7
        42 -> 35
        43 -> 235
        44 -> 255
        45 -> 120
        46 -> 48
        47 -> 6
        48 -> 113
        49 -> 86
        50 -> 52
        51 -> 145
        52 -> 36
        53 -> 133
        54 -> 76
        55 -> 138
        56 -> 167
        57 -> 125
        58 -> 119
        59 -> 43
        60 -> 19
        61 -> 234
        62 -> 252
        63 -> 144
        64 -> 192
        65 -> 156
        66 -> 9
        67 -> 216
        68 -> 180
        69 -> 150
        70 -> 230
        71 -> 233
        72 -> 98
        73 -> 186
        74 -> 143
        75 -> 29
        76 -> 170
        77 -> 142
        78 -> 155
        79 -> 222
        80 -> 17
        81 -> 31
        82 -> 229
        83 -> 70
        84 -> 12
        85 -> 27
        86 -> 11
        87 -> 81
        88 -> 63
        89 -> 130
        90 -> 140
        91 -> 158
        92 -> 209
        93 -> 85
        94 -> 90
        95 -> 45
        96 -> 21
        97 -> 200
        98 -> 136
        99 -> 38
        100 -> 103
        101 -> 23
        102 -> 225
        103 -> 172
        104 -> 248
        105 -> 249
        106 -> 221
        107 -> 44
        108 -> 137
        109 -> 95
        110 -> 194
        111 -> 8
        112 -> 66
        113 -> 135
        114 -> 195
        115 -> 193
        116 -> 217
        117 -> 102
        118 -> 141
        119 -> 242
        120 -> 65
        121 -> 117
        122 -> 127
        123 -> 129
        124 -> 24
        125 -> 123
        126 -> 174
        127 -> 73
        128 -> 139
        129 -> 250
        130 -> 122
        131 -> 61
        132 -> 182
        133 -> 126
        134 -> 245
        135 -> 5
        136 -> 146
        137 -> 219
        138 -> 74
        139 -> 64
        140 -> 40
        141 -> 96
        142 -> 51
        143 -> 175
        144 -> 211
        145 -> 240
        146 -> 190
        147 -> 121
        148 -> 18
        149 -> 197
        150 -> 199
        151 -> 243
        152 -> 220
        153 -> 128
        154 -> 67
        155 -> 176
        156 -> 226
        157 -> 104
        158 -> 203
        159 -> 163
        160 -> 20
        161 -> 162
        162 -> 88
        163 -> 4
        164 -> 60
        165 -> 0
        166 -> 107
        167 -> 151
        168 -> 171
        169 -> 148
        170 -> 227
        171 -> 16
        172 -> 100
        173 -> 223
        174 -> 179
        175 -> 168
        176 -> 181
        177 -> 228
        178 -> 238
        179 -> 132
        180 -> 78
        181 -> 239
        182 -> 68
        183 -> 25
        184 -> 159
        185 -> 131
        186 -> 99
        187 -> 49
        188 -> 215
        189 -> 87
        190 -> 237
        191 -> 14
        192 -> 118
        193 -> 106
        194 -> 46
        195 -> 236
        196 -> 57
        197 -> 154
        198 -> 184
        199 -> 251
        200 -> 26
        201 -> 210
        202 -> 112
        203 -> 72
        204 -> 205
        205 -> 213
        206 -> 166
        207 -> 214
        208 -> 34
        209 -> 177
        210 -> 160
        211 -> 247
        212 -> 165
        213 -> 207
        214 -> 59
        215 -> 196
        216 -> 183
        217 -> 89
        218 -> 97
        219 -> 33
        220 -> 101
        221 -> 56
        222 -> 3
        223 -> 178
        224 -> 134
        225 -> 69
        226 -> 28
        227 -> 201
        228 -> 116
        229 -> 198
        230 -> 164
        231 -> 115
        232 -> 114
        233 -> 231
        234 -> 93
        235 -> 80
        236 -> 188
        237 -> 124
        238 -> 191
        239 -> 22
        240 -> 75
        241 -> 185
        242 -> 212
        243 -> 105
        244 -> 232
        245 -> 253
        246 -> 202
        247 -> 109
        248 -> 10
        249 -> 42
        250 -> 94
        251 -> 92
        252 -> 15
        253 -> 37
        254 -> 91
        else -> 187
      }
      val mixed = key xor seed
      // The even key is the low byte of key xor seed minus shift, wrapped into 0..255. For
      // example, a low byte of 10 with a shift of 30 gives -20, which becomes 236.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      // The odd key is built the same way from the second byte of key xor seed.
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions use separate keys. After each char, its key is rotated right by 3
      // within 8 bits and XORed with the char just produced, so every output char depends on all
      // earlier chars at the same parity.
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        } else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      decodedStrings[slot] = decoded
      return decoded
    }
  }

  /**
   * Skips the event while the state is saving. It also skips a port that already has UI data, so
   * repeated add events never create duplicate rows.
   */
  override fun portAdded(session: ClientAppSession, port: ForwardedPort) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return
    if (state.isSaving) return

    // already tracked
    if(findForwardedPortUiDataForPort(port) != null) return

    // The new UI data is bound to this updater's lifetime before it is added to the state.
    val uiData = ForwardPortUiDataFactory.createUiDataFromForwardedPort(lifetime, port)
    state.addForwardedPort(uiData)
  }

  /**
   * Removal needs the existing UI object, because the state removes by that object. An untracked
   * port is only logged.
   */
  override fun portRemoved(session: ClientAppSession, port: ForwardedPort) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    val uiData = findForwardedPortUiDataForPort(port)
    if (uiData == null) {
      logger.info(decodeString(1591648658, -1591669089, 80992901624947L.toInt()))
      return
    }

    state.removeForwardedPort(uiData)
  }

  /**
   * A null new name is stored as an empty string, so the name property never receives null from
   * here.
   */
  override fun nameChanged(
    session: ClientAppSession,
    port: ForwardedPort,
    oldName: String?,
    newName: String?
  ) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    val uiData = findForwardedPortUiDataForPort(port) ?: return
    val nameProperty = uiData.nameProperty ?: return
    nameProperty.set(newName ?: "")
  }

  /**
   * As with the name, a null description is stored as an empty string.
   */
  override fun descriptionChanged(
    session: ClientAppSession,
    port: ForwardedPort,
    oldDescription: String?,
    newDescription: String?
  ) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    val uiData = findForwardedPortUiDataForPort(port) ?: return
    val descriptionProperty = uiData.descriptionProperty ?: return
    descriptionProperty.set(newDescription ?: "")
  }

  /**
   * A null new icon is ignored, so the row keeps its previous icon rather than being cleared.
   */
  override fun iconChanged(session: ClientAppSession, port: ForwardedPort, oldIcon: Icon?, newIcon: Icon?) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    val newValidIcon = newIcon ?: return
    val uiData = findForwardedPortUiDataForPort(port) ?: return
    val statusProperty = uiData.statusProperty ?: return
    val iconProperty = statusProperty.icon ?: return

    iconProperty.set(newValidIcon)
  }

  /**
   * Unlike the name and description, the tooltip is passed through as is, so a null tooltip clears
   * it.
   */
  override fun tooltipChanged(
    session: ClientAppSession,
    port: ForwardedPort,
    oldTooltip: String?,
    newTooltip: String?
  ) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    val uiData = findForwardedPortUiDataForPort(port) ?: return
    val tooltipProperty = uiData.tooltipProperty ?: return
    tooltipProperty.set(newTooltip)
  }

  /**
   * Marks the row read-only and shows the reason as its tooltip. A null reason leaves the tooltip
   * null.
   */
  override fun becameReadOnly(session: ClientAppSession, port: ForwardedPort, reason: String?) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    val uiData = findForwardedPortUiDataForPort(port)
    if (uiData == null) {
      logger.info(decodeString(1297389930, -1297405425, 74159902903434L.toInt()))
      return
    }

    uiData.isReadOnlyProperty().set(true)
    uiData.tooltipProperty.set(reason)
  }

  /**
   * The new exposed URL is written into the local-port value shown for the row.
   */
  override fun exposedUrlChanged(session: ClientAppSession, port: ForwardedPort, newUrl: String) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    val uiData = findForwardedPortUiDataForPort(port) ?: return

    val portValueProperty = uiData.localPortValueProperty ?: return
    portValueProperty.set(newUrl)
  }

  /**
   * An untracked port is ignored silently here, with nothing logged.
   */
  override fun stateChanged(session: ClientAppSession, port: ForwardedPort, newState: ServerSocketPortState) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    val uiData = findForwardedPortUiDataForPort(port)
    uiData?.updateStateDependentData(newState)
  }

  /**
   * Chooses the list to search by configuration. The per-client reversed check runs before the
   * exposed check, so a configuration that passes both is looked up among the reverse ports.
   */
  private fun findForwardedPortUiDataForPort(port: ForwardedPort): ForwardedPortUiData? {
    val uiDataList = when {
      port.configuration.isPerClientReversedForwardedPort() -> state.reverseForwardPorts
      port.configuration.isExposedPort() -> state.exposedPorts
      else -> state.directForwardPorts
    }

    // The first entry matching either rule wins. One rule compares the target port of the stored
    // ForwardedPort. The other parses the remote-port text, so a row with text 8080 matches a port
    // targeting 8080 even when it holds no ForwardedPort, while non-numeric text never matches by
    // this rule.
    val matchingUiData = uiDataList.firstOrNull {
      val compareWithOriginalPort = it.forwardedPortProperty.value?.targetPortNumber?.equals(port.targetPortNumber) == true

      val remotePortString = it.remotePortValueProperty.value
      val remotePortValidInt = remotePortString.toIntOrNull()
      val compareRemotePortValueWithActualTargetPort = remotePortValidInt?.let { it == port.targetPortNumber } == true
      compareWithOriginalPort || compareRemotePortValueWithActualTargetPort
    }
    // Every lookup is logged with the matched row's name and port, including lookups that find
    // nothing, where both appear as null.
    logger.info("${decodeString(154120175, 154123904, 98547870497282L.toInt())}${matchingUiData?.getName()}${decodeString(154120174, -154108786, 98547870497282L.toInt())}${matchingUiData?.forwardedPortProperty?.value}")

    return matchingUiData
  }
}
