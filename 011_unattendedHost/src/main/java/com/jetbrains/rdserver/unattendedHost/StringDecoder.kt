/*
 * Keeps a fixed table of masked strings and turns them into plain strings on demand. The init
 * block fills encryptedStrings once, when the object is first used. decodeString then maps its
 * arguments to a slot, unmasks that entry with a rolling two-byte key and caches the result in
 * decodedStrings. Later calls that resolve to the same slot get the same interned instance without
 * decoding again.
 */
package com.jetbrains.rdserver.unattendedHost

internal object StringDecoder {
  /**
   * The two arrays share indexes. A slot must be below 17 and must have been filled by init, or
   * decodeString fails with an index or null-pointer error.
   */
  private val encryptedStrings = arrayOfNulls<String>(17)
  private val decodedStrings = arrayOfNulls<String>(17)

  // Splits the packed data into length-prefixed chunks and unmasks each chunk
  init {
    // charIndx starts at -1 because the loop increments it before each read, which skips the
    // length character that precedes every chunk after the first. The first chunk uses the preset
    // partSize of 8.
    var index = 0
    var charIndx = -1
    var str = ""
    var partSize = 8
    var partKey = 21
    var sizeIndx = -1
    while (true) {
      charIndx++
      val partEncoded = str.substring(charIndx, charIndx + partSize)
      val part = partEncoded.toCharArray()
      var p = 0
      // The first character is always unmasked, even for an empty chunk
      do {
        // The mask for position p is partKey xor a 7-entry cycle. For p = 0 in the first pass this
        // gives 21 xor 17 = 4, and in the second pass 56 xor 17 = 41.
        val ch = partKey xor when (p % 7) {
          0 -> 17
          1 -> 19
          2 -> 73
          3 -> 4
          4 -> 35
          5 -> 90
          else -> 116
        }
        part[p] = part[p].code.xor(ch).toChar()
        p++
      } while (p < part.size)
      val value = String(part).intern()
      // sizeIndx tells the passes apart. At -1 (first pass), running out of input resets the state
      // for a second pass. At 0 (second pass), running out ends the loop.
      when (sizeIndx) {
        0 -> {
          encryptedStrings[index++] = value
          charIndx += partSize
          if (charIndx < str.length) {
            // The character right after each chunk holds the next chunk's length as its char code.
            partSize = str[charIndx].code
          } else {
            break
          }
        }

        else -> {
          encryptedStrings[index++] = value
          charIndx += partSize
          if (charIndx < str.length) {
            partSize = str[charIndx].code
          } else {
            // The second pass starts with a 2-character chunk and key 56. index is not reset, so
            // its entries are stored after the first pass's entries.
            str = ""
            partSize = 2
            charIndx = -1
            partKey = 56
            sizeIndx = 0
          }
        }
      }
    }
  }

  // The entry is chosen by the first and third arguments, the mask is derived from the second and third
  fun decodeString(entryId: Int, keyBits: Int, salt: Int): String {
    // entryId and salt cancel in the xor, so entryId xor salt equal to 0x53DD gives slot 0, and
    // 0x53DF gives slot 2. keyBits plays no part in choosing the slot.
    val strIdx: Int = (entryId xor salt xor 0x53dd) and 0xFFFF
    if (decodedStrings[strIdx] == null) {
      // The entry is copied to a char array and unmasked in place. The cached slot is then set, so
      // each slot is decoded at most once.
      val part = encryptedStrings[strIdx]!!.toCharArray()
      // Only the low byte of the first masked character picks the base from the 256-way table.
      // Selector 255 falls to else, giving 44.
      val selector = part[0].code and 0xFF
      val base = when (selector) {
        0 -> 75
        1 -> 236
        2 -> 175
        3 -> 50
        4 -> 196
        5 -> 56
        6 -> 220
        7 -> 140
        8 -> 208
        9 -> 166
        10 -> 232
        11 -> 83
        12 -> 235
        13 -> 213
        14 -> 24
        15 -> 246
        16 -> 120
        17 -> 49
        18 -> 160
        19 -> 156
        20 -> 129
        21 -> 182
        22 -> 245
        23 -> 165
        24 -> 139
        25 -> 76
        26 -> 124
        27 -> 61
        28 -> 19
        29 -> 150
        30 -> 90
        31 -> 255
        32 -> 64
        33 -> 122
        34 -> 247
        35 -> 237
        36 -> 163
        37 -> 100
        38 -> 55
        39 -> 199
        40 -> 8
        41 -> 117
        42 -> 70
        43 -> 98
        44 -> 2
        45 -> 123
        46 -> 147
        47 -> 114
        48 -> 168
        49 -> 116
        50 -> 135
        51 -> 22
        52 -> 144
        53 -> 36
        54 -> 224
        55 -> 46
        56 -> 108
        57 -> 110
        58 -> 162
        59 -> 115
        60 -> 30
        61 -> 172
        62 -> 29
        63 -> 6
        64 -> 60
        65 -> 241
        66 -> 92
        67 -> 185
        68 -> 231
        69 -> 18
        70 -> 126
        71 -> 174
        72 -> 97
        73 -> 198
        74 -> 210
        75 -> 78
        76 -> 26
        77 -> 227
        78 -> 95
        79 -> 52
        80 -> 67
        81 -> 228
        82 -> 94
        83 -> 137
        84 -> 193
        85 -> 104
        86 -> 7
        87 -> 169
        88 -> 167
        89 -> 27
        90 -> 85
        91 -> 155
        92 -> 212
        93 -> 0
        94 -> 200
        95 -> 132
        96 -> 39
        97 -> 42
        98 -> 177
        99 -> 219
        100 -> 73
        101 -> 89
        102 -> 16
        103 -> 87
        104 -> 82
        105 -> 146
        106 -> 240
        107 -> 251
        108 -> 225
        109 -> 138
        110 -> 159
        111 -> 35
        112 -> 113
        113 -> 133
        114 -> 71
        115 -> 142
        116 -> 157
        117 -> 176
        118 -> 12
        119 -> 51
        120 -> 72
        121 -> 252
        122 -> 173
        123 -> 217
        124 -> 128
        125 -> 207
        126 -> 181
        127 -> 21
        128 -> 186
        129 -> 131
        130 -> 214
        131 -> 93
        132 -> 248
        133 -> 20
        134 -> 66
        135 -> 4
        136 -> 99
        137 -> 218
        138 -> 106
        139 -> 62
        140 -> 189
        141 -> 38
        142 -> 15
        143 -> 1
        144 -> 103
        145 -> 81
        146 -> 23
        147 -> 118
        148 -> 179
        149 -> 233
        150 -> 53
        151 -> 34
        152 -> 238
        153 -> 204
        154 -> 119
        155 -> 69
        156 -> 244
        157 -> 101
        158 -> 59
        159 -> 111
        160 -> 148
        161 -> 143
        162 -> 171
        163 -> 127
        164 -> 136
        165 -> 194
        166 -> 79
        167 -> 206
        168 -> 77
        169 -> 215
        170 -> 57
        171 -> 221
        172 -> 151
        173 -> 253
        174 -> 211
        175 -> 105
        176 -> 170
        177 -> 5
        178 -> 250
        179 -> 153
        180 -> 25
        181 -> 203
        182 -> 86
        183 -> 31
        184 -> 11
        185 -> 191
        186 -> 141
        187 -> 216
        188 -> 178
        189 -> 234
        190 -> 14
        191 -> 33
        192 -> 183
        193 -> 254
        194 -> 32
        195 -> 158
        196 -> 202
        197 -> 13
        198 -> 229
        199 -> 230
        200 -> 84
        201 -> 125
        202 -> 154
        203 -> 58
        204 -> 243
        205 -> 192
        206 -> 223
        207 -> 184
        208 -> 242
        209 -> 37
        210 -> 65
        211 -> 164
        212 -> 68
        213 -> 107
        214 -> 9
        215 -> 190
        216 -> 180
        217 -> 149
        218 -> 45
        219 -> 54
        220 -> 195
        221 -> 222
        222 -> 187
        223 -> 48
        224 -> 40
        225 -> 130
        226 -> 249
        227 -> 188
        228 -> 201
        229 -> 239
        230 -> 152
        231 -> 80
        232 -> 197
        233 -> 41
        234 -> 145
        235 -> 205
        236 -> 43
        237 -> 121
        238 -> 28
        239 -> 10
        240 -> 209
        241 -> 161
        242 -> 3
        243 -> 88
        244 -> 112
        245 -> 134
        246 -> 96
        247 -> 74
        248 -> 17
        249 -> 102
        250 -> 91
        251 -> 47
        252 -> 109
        253 -> 63
        254 -> 226
        else -> 44
      }
      val key = base
      val seed = keyBits xor salt
      // Both starting keys are derived bytes minus base, wrapped into 0..255. For example, a low
      // seed byte of 16 with base 75 gives 16 - 75 = -59, which wraps to 197. The odd key uses the
      // seed's second byte in the same way.
      var evenKey = (seed and 0xFF) - key
      if (evenKey < 0) evenKey += 256
      var oddKey = ((seed and 0xFFFF) ushr 8) - key
      if (oddKey < 0) oddKey += 256
      // Even and odd positions use independent keys. Each key is updated from the character just
      // decoded, so every position depends on all earlier characters with the same parity.
      for (idx in part.indices) {
        if (idx % 2 == 0) {
          part[idx] = (part[idx].code xor evenKey).toChar()
          // The infix operators apply left to right, so the new key is an 8-bit rotate-left by 5,
          // xor the decoded char, masked to a byte. For example, 197 rotates to 184, and 184 xor
          // 65 gives 249.
          evenKey = ((evenKey shl 5) or (evenKey ushr 3)) xor part[idx].code and 0xFF
        } else {
          part[idx] = (part[idx].code xor oddKey).toChar()
          oddKey = ((oddKey shl 5) or (oddKey ushr 3)) xor part[idx].code and 0xFF
        }
      }
      // Interning makes repeated results across slots share one String instance.
      decodedStrings[strIdx] = String(part).intern()
    }
    return decodedStrings[strIdx]!!
  }
}
