/*
 * Adapts a project-scoped remote managed cache to the ManagedCache interface, using raw byte-array
 * keys and values. On construction it builds a cache id from the given name, a decoded suffix and
 * the project's id. It then launches one async call that creates the remote cache and yields its
 * initial entry flow. Every read and write first waits for that call to finish, so no operation
 * reaches the remote API before creation has completed. A companion holds a small table of encoded
 * string constants that are decoded on demand and remembered by slot.
 */
package com.jetbrains.thinclient.util

import com.intellij.openapi.project.Project
import com.intellij.platform.managed.cache.CacheId
import com.intellij.platform.managed.cache.RemoteManagedCacheApi
import com.intellij.platform.managed.cache.RemoteManagedCacheBuildParams
import com.intellij.platform.project.projectId
import com.intellij.util.io.cache.ManagedCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * serDeVersion is passed only to the remote build params. coroutineScope owns the creation job, so
 * cancelling that scope's job cancels creation and makes a later await in entries throw.
 */
class RemoteCache(cacheName: String,
                  serDeVersion: Int,
                  coroutineScope: CoroutineScope,
                  project: Project) : ManagedCache<ByteArray, ByteArray> {

  /**
   * The id is fixed at construction, and every remote call below passes this same id, so put, get
   * and remove all target the cache created in the async block.
   */
  private val cacheId = CacheId(
    name = cacheName + decodeString(-721016070 - -18098, -721016070 - -6102, 20529222653098L.toInt()),
    projectId = project.projectId()
  )
  /**
   * Starts eagerly when the object is built and runs once. Its result is the remote entry flow,
   * whose elements may be null.
   */
  private val remoteContentDeferred: Deferred<Flow<Pair<ByteArray, ByteArray>?>> = coroutineScope.async {
    RemoteManagedCacheApi.getInstance().createCacheAndProvideEntries(cacheId, RemoteManagedCacheBuildParams(serDeVersion))
  }

  /**
   * Uses await, so a failed or cancelled creation is rethrown here. Null elements from the remote
   * flow are dropped, so callers see only real key-value pairs.
   */
  override suspend fun entries(): Flow<Pair<ByteArray, ByteArray>> = remoteContentDeferred.await().filterNotNull()

  /**
   * Uses join rather than await: it suspends until creation finishes but does not rethrow a
   * creation failure, so put, get and remove still go on to call the remote API afterwards.
   */
  private suspend fun ensureReadyForWork() {
    remoteContentDeferred.join()
  }

  override suspend fun put(key: ByteArray, value: ByteArray) {
    ensureReadyForWork()
    RemoteManagedCacheApi.getInstance().put(cacheId, key, value)
  }

  override suspend fun get(key: ByteArray): ByteArray? {
    ensureReadyForWork()
    // The result comes straight from the remote API; this class keeps no local copy of entries.
    return RemoteManagedCacheApi.getInstance().get(cacheId, key)
  }

  override suspend fun remove(key: ByteArray) {
    ensureReadyForWork()
    // Removal is expressed as a put with a null value, so it reaches the remote side through the
    // same path as writes.
    RemoteManagedCacheApi.getInstance().put(cacheId, key, null)
  }

  companion object {
    // string literal encoded values, decoded lazily by decodeString
    private val encodedStrings: Array<String> = buildEncodedStrings()
    /**
     * Holds decoded values in the same six slots as encodedStrings; a null slot means that entry
     * has not been decoded yet.
     */
    private val decodedStrings: Array<String?> = arrayOfNulls(6)

    // Each blob is a run of length-prefixed segments; the first segment's length is fixed per blob.
    private fun buildEncodedStrings(): Array<String> {
      // The cast is unchecked. The loop below fills the slots in order through i as it produces
      // segments.
      val strings = arrayOfNulls<String>(6) as Array<String>
      var i = 0
      var mask = ""
      // The first segment's length comes from this char code. Each later length is read from the
      // char that follows the previous segment in mask.
      var segmentLength = '\t'.code
      var key = 80
      var maskIndex = -1
      var firstBlob = true
      // Each pass cuts one segment, decodes it and stores it. When the first blob is used up, the
      // state is reset for the second blob, and the loop ends when the second blob is used up.
      while (true) {
        maskIndex++
        val segment = mask.substring(maskIndex, maskIndex + segmentLength).toCharArray()
        for (charIndex in segment.indices) {
          // Each char is xored with key xor a mask chosen by its position modulo 7. For example,
          // with key 80 at position 0 the effective mask is 80 xor 98 = 50, and position 7 reuses
          // that same mask.
          val charMask = when (charIndex % 7) {
            0 -> 98
            1 -> 8
            2 -> 73
            3 -> 28
            4 -> 126
            5 -> 68
            else -> 4
          }
          segment[charIndex] = (segment[charIndex].code xor (key xor charMask)).toChar()
        }
        strings[i++] = String(segment).intern()
        // Moves past the segment so maskIndex lands on the length char of the next one; the
        // increment at the top of the loop then steps past that length char.
        maskIndex += segmentLength
        if (maskIndex < mask.length) {
          segmentLength = mask[maskIndex].code
          continue
        }
        // Only the first blob triggers the reset below, so the second blob's end leaves the loop.
        if (!firstBlob) break
        // the second blob uses another key and first segment length
        mask = ""
        segmentLength = '/'.code
        key = 10
        maskIndex = -1
        firstBlob = false
      }
      return strings
    }

    private fun decodeString(escaped: Int, index: Int, previous: Int): String {
      // The slot is derived from escaped and previous, xored with a fixed constant and cut to 16
      // bits. index is not used here, only in the key bits below.
      val decoderIndex: Int = (escaped xor previous xor 0x6505) and 0xffff
      val mask = decodedStrings[decoderIndex]
      // A slot found non-null is returned without decoding it again.
      if (mask != null) return mask
      val str = encodedStrings[decoderIndex]
      val array = str.toCharArray()
      // The low byte of the first char picks a value from the table below. Every branch yields a
      // value from 0 to 255, which is then subtracted from both key bytes.
      val k = array[0].code.and(255).let {
        when (it) {
          0 -> 252
          1 -> 106
          2 -> 90
          3 -> 164
          4 -> 157
          5 -> 105
          6 -> 253
          7 -> 161
          8 -> 180
          9 -> 89
          10 -> 215
          11 -> 126
          12 -> 96
          13 -> 189
          14 -> 201
          15 -> 186
          16 -> 67
          17 -> 93
          18 -> 113
          19 -> 221
          20 -> 60
          21 -> 171
          22 -> 136
          23 -> 121
          24 -> 205
          25 -> 111
          26 -> 159
          27 -> 37
          28 -> 43
          29 -> 134
          30 -> 231
          31 -> 57
          32 -> 194
          33 -> 160
          34 -> 127
          35 -> 19
          36 -> 214
          37 -> 176
          38 -> 62
          39 -> 130
          40 -> 193
          41 -> 76
          42 -> 102
          43 -> 220
          44 -> 18
          45 -> 131
          46 -> 78
          47 -> 213
          48 -> 183
          49 -> 226
          50 -> 244
          51 -> 128
          52 -> 254
          53 -> 243
          54 -> 110
          55 -> 181
          56 -> 203
          57 -> 28
          58 -> 81
          59 -> 145
          60 -> 58
          61 -> 204
          62 -> 114
          63 -> 32
          64 -> 92
          65 -> 123
          66 -> 224
          67 -> 3
          68 -> 103
          69 -> 0
          70 -> 195
          71 -> 119
          72 -> 129
          73 -> 40
          74 -> 116
          75 -> 70
          76 -> 48
          77 -> 241
          78 -> 24
          79 -> 191
          80 -> 109
          81 -> 179
          82 -> 107
          83 -> 232
          84 -> 190
          85 -> 1
          86 -> 218
          87 -> 137
          88 -> 100
          89 -> 47
          90 -> 143
          91 -> 250
          92 -> 50
          93 -> 210
          94 -> 185
          95 -> 202
          96 -> 79
          97 -> 158
          98 -> 33
          99 -> 20
          100 -> 169
          101 -> 196
          102 -> 71
          103 -> 12
          104 -> 141
          105 -> 117
          106 -> 31
          107 -> 172
          108 -> 104
          109 -> 49
          110 -> 65
          111 -> 229
          112 -> 206
          113 -> 22
          114 -> 208
          115 -> 39
          116 -> 175
          117 -> 118
          118 -> 154
          119 -> 223
          120 -> 163
          121 -> 61
          122 -> 63
          123 -> 4
          124 -> 46
          125 -> 97
          126 -> 80
          127 -> 10
          128 -> 30
          129 -> 198
          130 -> 225
          131 -> 66
          132 -> 188
          133 -> 36
          134 -> 44
          135 -> 207
          136 -> 16
          137 -> 85
          138 -> 165
          139 -> 95
          140 -> 239
          141 -> 211
          142 -> 173
          143 -> 228
          144 -> 99
          145 -> 69
          146 -> 45
          147 -> 209
          148 -> 146
          149 -> 84
          150 -> 238
          151 -> 245
          152 -> 216
          153 -> 150
          154 -> 98
          155 -> 27
          156 -> 248
          157 -> 142
          158 -> 9
          159 -> 178
          160 -> 75
          161 -> 236
          162 -> 170
          163 -> 53
          164 -> 219
          165 -> 8
          166 -> 147
          167 -> 83
          168 -> 52
          169 -> 101
          170 -> 151
          171 -> 68
          172 -> 227
          173 -> 64
          174 -> 247
          175 -> 199
          176 -> 6
          177 -> 138
          178 -> 251
          179 -> 77
          180 -> 7
          181 -> 26
          182 -> 144
          183 -> 13
          184 -> 217
          185 -> 73
          186 -> 177
          187 -> 21
          188 -> 35
          189 -> 56
          190 -> 212
          191 -> 234
          192 -> 139
          193 -> 5
          194 -> 29
          195 -> 42
          196 -> 148
          197 -> 187
          198 -> 197
          199 -> 25
          200 -> 14
          201 -> 222
          202 -> 55
          203 -> 149
          204 -> 72
          205 -> 230
          206 -> 88
          207 -> 240
          208 -> 15
          209 -> 120
          210 -> 233
          211 -> 168
          212 -> 182
          213 -> 74
          214 -> 23
          215 -> 2
          216 -> 246
          217 -> 166
          218 -> 51
          219 -> 156
          220 -> 135
          221 -> 122
          222 -> 41
          223 -> 235
          224 -> 155
          225 -> 115
          226 -> 108
          227 -> 59
          228 -> 167
          229 -> 17
          230 -> 11
          231 -> 132
          232 -> 140
          233 -> 133
          234 -> 192
          235 -> 82
          236 -> 200
          237 -> 38
          238 -> 91
          239 -> 94
          240 -> 242
          241 -> 54
          242 -> 125
          243 -> 86
          244 -> 255
          245 -> 249
          246 -> 237
          247 -> 162
          248 -> 184
          249 -> 153
          250 -> 87
          251 -> 34
          252 -> 112
          253 -> 124
          254 -> 152
          else -> 174
        }
      }
      // m0 comes from the low byte of index xor previous, and m2 from the next byte. Each has k
      // subtracted and is wrapped into 0..255; for example, a low byte of 10 with k = 30 gives 10
      // - 30 + 256 = 236.
      val keyBits = index xor previous
      var m0 = (keyBits and 0xff) - k
      if (m0 < 0) m0 += 256
      var m2 = ((keyBits and 0xffff) ushr 8) - k
      if (m2 < 0) m2 += 256
      // even and odd positions use two separate rolling masks fed by the decoded chars
      for (charIndex in array.indices) {
        if (charIndex % 2 == 0) {
          // After each char is decoded, its mask is rotated right by 3 bits within a byte and
          // xored with the decoded char, so each later char of the same parity depends on all
          // earlier ones. For example, a mask of 1 rotates to 32 before the xor.
          array[charIndex] = (array[charIndex].code xor m0).toChar()
          m0 = ((m0 ushr 3) or (m0 shl 5)).xor(array[charIndex].code).and(0xff)
        } else {
          array[charIndex] = (array[charIndex].code xor m2).toChar()
          m2 = ((m2 ushr 3) or (m2 shl 5)).xor(array[charIndex].code).and(0xff)
        }
      }
      // The interned result is stored in its slot before returning, so later calls for the same
      // slot skip decoding.
      return String(array).intern().also { decodedStrings[decoderIndex] = it }
    }
  }
}
