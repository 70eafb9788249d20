/*
 * Builds one combined picture of a language plugin's modules and extensions by asking the backend
 * over RPC and collecting the same data locally on the frontend. Each module is then classified by
 * which side reports it, and the missing mandatory extensions from both sides are merged. The
 * object's initializer unpacks a small table of stored strings before any call can run.
 * decryptString turns one table entry into readable text on first use; it supplies only the pieces
 * of the error message built when a module cannot be classified.
 */
package com.jetbrains.thinclient.lang

import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitRpc

/**
 * Stateless apart from the two string arrays, which are filled once during object initialization.
 */
public object RdLanguageSplitFrontendHelper {
  /**
   * Holds the raw entries unpacked by the initializer; decryptString indexes it by slot.
   */
  private val encryptedStrings: Array<String?>
  /**
   * Cache parallel to encryptedStrings; an entry stays null until decryptString first decodes that
   * slot.
   */
  private val decryptedStrings: Array<String?>

  init {
    // Unpacks the length-prefixed string table; the first segment is 8 chars long.
    val strings = arrayOfNulls<String>(3)
    // Next free slot in strings; each unpacked segment goes into the next one.
    var count = 0
    val packed = ""
    val packedLength = packed.length
    var segmentLength = 8
    // Starts at -1 because the loop increments before reading, which also skips each length-prefix
    // character after the first segment.
    var position = -1
    while (true) {
      position++
      val chars = packed.substring(position, position + segmentLength).toCharArray()
      var j = 0
      do {
        // The key cycles with period 7 over the character's position inside the segment,
        // restarting at 0 for every segment.
        val segmentKey = when (j % 7) {
          0 -> 96
          1 -> 36
          2 -> 2
          3 -> 110
          4 -> 4
          5 -> 101
          else -> 43
        }
        // Each character is XORed with 26 combined with the cycled key, so applying the same step
        // twice gives back the input.
        chars[j] = (chars[j].code xor (26 xor segmentKey)).toChar()
        j++
      } while (j < chars.size)
      strings[count++] = String(chars).intern()
      position += segmentLength
      if (position >= packedLength) break
      // The character just past a segment is its successor's length prefix; the position++ at the
      // top of the loop then steps over it.
      segmentLength = packed[position].code
    }
    encryptedStrings = strings
    // Same size as the unpacked table, so every slot has a cache entry.
    decryptedStrings = arrayOfNulls(3)
  }

  /**
   * Suspends while the backend answers the RPC, then merges that answer with the frontend's own
   * module data into one ModulesInfo.
   */
  public suspend fun collectAllModulesInfo(
    frontendPluginDescriptor: IdeaPluginDescriptor,
    backendPluginId: String,
  ): RdLanguageSplitHelper.Companion.ModulesInfo {
    // Only the low 32 bits reach decryptString, through toInt.
    val stringKey = 62039521429296L
    val backendModules = RdLanguageSplitRpc.getInstance().getModulesInfo(backendPluginId)
    // The helper is built for FE, so everything collected here describes the frontend side.
    val frontendModules = RdLanguageSplitHelper(RdLanguageSplitHelper.Companion.ModuleType.FE).collectModulesInfo(frontendPluginDescriptor)
    val modules = buildList {
      // associateBy keeps the last module when a name repeats within one side.
      val backend = backendModules.modules.associateBy { it.moduleName }
      val frontend = frontendModules.modules.associateBy { it.moduleName }
      (backend.keys + frontend.keys).forEach { moduleName ->
        val moduleType = when {
          // Example: a module named on both sides becomes COMMON; one known only to the backend
          // becomes BE. Each name comes from one of the two key sets, so one of these three
          // branches always matches.
          backend.contains(moduleName) && frontend.contains(moduleName) -> RdLanguageSplitHelper.Companion.ModuleType.COMMON
          backend.contains(moduleName) -> RdLanguageSplitHelper.Companion.ModuleType.BE
          frontend.contains(moduleName) -> RdLanguageSplitHelper.Companion.ModuleType.FE
          else -> error(
            decryptString(-1281142207, -1281141991, stringKey.toInt()) + moduleName +
              decryptString(-1281142208, 1281155462, stringKey.toInt())
          )
        }
        // For a COMMON module the backend's entry wins; the !! holds because a name absent from
        // backend must be in frontend.
        val module = backend[moduleName] ?: frontend[moduleName]!!
        add(
          RdLanguageSplitHelper.Companion.ModuleInfo(
            module.moduleName,
            moduleType,
          extensions = buildList {
              // Each extension is copied unchanged except for the third argument, which records
              // whether its whereItRuns allows this module's type. Example: an extension allowed
              // only in BE, found in a COMMON module, gets false.
              module.extensions.forEach { extension ->
                add(
                  RdLanguageSplitHelper.Companion.ExtensionInfo(
                    extension.epName,
                    extension.whereItRuns,
                    extension.whereItRuns.allowedTypes.contains(moduleType),
                    severity = extension.severity,
                    implementationList = extension.implementationList,
                  )
                )
              }
            }
          )
        )
      }
    }
    val missingMandatory = buildList {
      // A COMMON extension is reported only when it is missing on both sides; any other extension is always reported.
      val backendMandatory = backendModules.missingMandatoryExtensions.associateBy { it.epName }
      val frontendMandatory = frontendModules.missingMandatoryExtensions.associateBy { it.epName }
      (backendMandatory.keys + frontendMandatory.keys).forEach {
        // When both sides report the same extension point, the backend's entry is kept, as for
        // modules.
        val extension = backendMandatory[it] ?: frontendMandatory[it]!!
        // The COMMON check reads whereItRuns from the entry chosen above, so the backend's value
        // decides when both exist.
        when (extension.whereItRuns) {
          RdLanguageSplitHelper.Companion.WhereItRuns.COMMON -> if (backendMandatory.contains(it) && frontendMandatory.contains(it)) add(extension)
          else -> add(extension)
        }
      }
    }
    // Modules keep the union's order: backend names first, then names found only on the frontend.
    return RdLanguageSplitHelper.Companion.ModulesInfo(modules, missingMandatory)
  }

  // Decodes an entry of the string table once and caches the result.
  private fun decryptString(index: Int, seed: Int, key: Int): String {
    // The slot mixes index, key and a fixed constant, masked to 16 bits; it must land inside the
    // three-entry table.
    val slot = (index xor key xor 0x5571) and 0xffff
    if (decryptedStrings[slot] == null) {
      val chars = encryptedStrings[slot]!!.toCharArray()
      // The low byte of the entry's first character selects an offset from a fixed 256-way table.
      val offset = when (chars[0].code and 0xff) {
        0 -> 63
        1 -> 61
        2 -> 78
        3 -> 118
        4 -> 141
        5 -> 151
        6 -> 66
        7 -> 217
        8 -> 160
        9 -> 41
        10 -> 168
        11 -> 175
        12 -> 216
        13 -> 28
        14 -> 195
        15 -> 99
        16 -> 96
        17 -> 213
        18 -> 84
        19 -> 142
        20 -> 140
        21 -> 171
        22 -> 206
        23 -> 218
        24 -> 185
        25 -> 169
        26 -> 121
        27 -> 226
        28 -> 47
        29 -> 109
        30 -> 24
        31 -> 112
        32 -> 204
        33 -> 152
        34 -> 187
        35 -> 120
        36 -> 54
        37 -> 208
        38 -> 126
        39 -> 181
        40 -> 129
        41 -> 220
        42 -> 2
        43 -> 38
        44 -> 241
        45 -> 178
        46 -> 102
        47 -> 94
        48 -> 242
        49 -> 235
        50 -> 8
        51 -> 161
        52 -> 123
        53 -> 27
        54 -> 108
        55 -> 234
        56 -> 4
        57 -> 45
        58 -> 250
        59 -> 246
        60 -> 137
        61 -> 203
        62 -> 130
        63 -> 16
        64 -> 50
        65 -> 23
        66 -> 163
        67 -> 127
        68 -> 30
        69 -> 245
        70 -> 36
        71 -> 176
        72 -> 0
        73 -> 116
        74 -> 76
        75 -> 205
        76 -> 240
        77 -> 43
        78 -> 136
        79 -> 193
        80 -> 134
        81 -> 86
        82 -> 87
        83 -> 101
        84 -> 35
        85 -> 143
        86 -> 148
        87 -> 103
        88 -> 252
        89 -> 17
        90 -> 5
        91 -> 158
        92 -> 48
        93 -> 49
        94 -> 231
        95 -> 131
        96 -> 39
        97 -> 71
        98 -> 236
        99 -> 88
        100 -> 254
        101 -> 64
        102 -> 34
        103 -> 113
        104 -> 167
        105 -> 119
        106 -> 239
        107 -> 247
        108 -> 128
        109 -> 56
        110 -> 80
        111 -> 82
        112 -> 212
        113 -> 201
        114 -> 202
        115 -> 221
        116 -> 14
        117 -> 180
        118 -> 253
        119 -> 149
        120 -> 209
        121 -> 186
        122 -> 11
        123 -> 230
        124 -> 32
        125 -> 25
        126 -> 91
        127 -> 60
        128 -> 44
        129 -> 196
        130 -> 110
        131 -> 159
        132 -> 122
        133 -> 219
        134 -> 207
        135 -> 170
        136 -> 21
        137 -> 65
        138 -> 98
        139 -> 68
        140 -> 117
        141 -> 59
        142 -> 105
        143 -> 215
        144 -> 62
        145 -> 172
        146 -> 154
        147 -> 132
        148 -> 106
        149 -> 31
        150 -> 37
        151 -> 13
        152 -> 26
        153 -> 57
        154 -> 29
        155 -> 249
        156 -> 156
        157 -> 124
        158 -> 90
        159 -> 52
        160 -> 147
        161 -> 10
        162 -> 191
        163 -> 199
        164 -> 81
        165 -> 107
        166 -> 164
        167 -> 79
        168 -> 9
        169 -> 150
        170 -> 125
        171 -> 188
        172 -> 194
        173 -> 174
        174 -> 40
        175 -> 139
        176 -> 104
        177 -> 144
        178 -> 133
        179 -> 192
        180 -> 222
        181 -> 251
        182 -> 83
        183 -> 155
        184 -> 19
        185 -> 153
        186 -> 255
        187 -> 58
        188 -> 243
        189 -> 238
        190 -> 177
        191 -> 166
        192 -> 184
        193 -> 224
        194 -> 85
        195 -> 244
        196 -> 53
        197 -> 190
        198 -> 162
        199 -> 95
        200 -> 210
        201 -> 75
        202 -> 200
        203 -> 114
        204 -> 3
        205 -> 92
        206 -> 173
        207 -> 182
        208 -> 22
        209 -> 69
        210 -> 111
        211 -> 223
        212 -> 12
        213 -> 228
        214 -> 227
        215 -> 179
        216 -> 72
        217 -> 233
        218 -> 33
        219 -> 67
        220 -> 89
        221 -> 20
        222 -> 93
        223 -> 42
        224 -> 183
        225 -> 165
        226 -> 189
        227 -> 146
        228 -> 232
        229 -> 237
        230 -> 1
        231 -> 135
        232 -> 7
        233 -> 214
        234 -> 73
        235 -> 248
        236 -> 145
        237 -> 70
        238 -> 197
        239 -> 18
        240 -> 74
        241 -> 6
        242 -> 157
        243 -> 55
        244 -> 211
        245 -> 229
        246 -> 97
        247 -> 138
        248 -> 225
        249 -> 46
        250 -> 15
        251 -> 51
        252 -> 198
        253 -> 77
        254 -> 100
        else -> 115
      }
      val mixed = seed xor key
      // The low byte of seed xor key, minus the offset, wrapped into 0..255. Example: a low byte
      // of 10 with offset 63 gives -53, then 203.
      var evenKey = (mixed and 0xff) - offset
      if (evenKey < 0) {
        evenKey += 256
      }
      // The odd-position key comes the same way from bits 8 to 15 of the mixed value.
      var oddKey = ((mixed and 0xffff) ushr 8) - offset
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions use separate keys. After each character, its key is rotated right
      // by 3 within 8 bits and XORed with the character just decoded, so every output depends on
      // all earlier ones at the same parity.
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        } else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      // Interned and cached, so later calls for this slot skip decoding.
      decryptedStrings[slot] = String(chars).intern()
    }
    return decryptedStrings[slot]!!
  }
}
