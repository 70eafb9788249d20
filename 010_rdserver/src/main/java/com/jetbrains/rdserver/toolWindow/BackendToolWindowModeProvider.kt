/*
 * Works out which ToolWindowExtractorMode the backend uses for a tool window id. It tries, in
 * order, a registry override, a view model extractor, the extractor extension point, a
 * ViewModelToolWindowFactory and then built-in per-id defaults. The ids, registry keys and bundle
 * keys it compares against sit in a packed string table. The init block unpacks that table once,
 * and decryptString decodes each entry on first use and caches it in decryptedStrings. Controller
 * sessions turn an unsupported result into DISABLE.
 */
package com.jetbrains.rdserver.toolWindow

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.util.registry.Registry
import com.intellij.ui.viewModel.extraction.ToolWindowExtractorEP
import com.intellij.ui.viewModel.extraction.ToolWindowExtractorMode
import com.intellij.ui.viewModel.extraction.ToolWindowExtractorMode.*
import com.intellij.ui.viewModel.extraction.ViewModelToolWindowFactory
import com.intellij.util.PlatformUtils
import com.jetbrains.rdserver.SplitBackendBundle
import com.jetbrains.rdserver.debugger.BackendDebuggerHost

object BackendToolWindowModeProvider {

  // Per-character key used to unpack the string table
  private val CHUNK_KEY = intArrayOf(99, 6, 4, 103, 102, 97, 12)

  // Substitution table selecting the initial key of a string table entry
  private val SHIFT_TABLE = intArrayOf(
    56, 13, 62, 216, 21, 207, 119, 127, 181, 95, 229, 81, 146, 125, 131, 2,
    12, 218, 194, 20, 48, 231, 99, 182, 254, 97, 91, 243, 210, 78, 134, 69,
    247, 102, 235, 25, 27, 50, 16, 36, 42, 189, 184, 148, 98, 251, 73, 136,
    67, 162, 89, 15, 57, 32, 159, 230, 215, 186, 238, 76, 65, 152, 115, 203,
    85, 14, 28, 176, 43, 141, 192, 123, 213, 60, 185, 120, 124, 201, 7, 4,
    59, 130, 250, 193, 54, 80, 106, 39, 5, 223, 209, 100, 140, 46, 6, 242,
    92, 156, 58, 163, 79, 10, 169, 253, 233, 86, 133, 150, 55, 225, 161, 51,
    132, 82, 252, 227, 88, 17, 135, 87, 94, 64, 121, 246, 179, 83, 105, 151,
    173, 217, 155, 37, 109, 154, 70, 232, 110, 33, 108, 241, 153, 183, 38, 45,
    75, 212, 93, 96, 205, 202, 19, 222, 142, 47, 117, 26, 234, 40, 103, 77,
    211, 198, 84, 191, 114, 144, 63, 197, 129, 177, 18, 244, 9, 199, 101, 29,
    214, 107, 226, 23, 200, 49, 53, 228, 178, 220, 30, 219, 255, 111, 139, 166,
    113, 221, 8, 165, 171, 116, 34, 188, 118, 22, 190, 224, 72, 44, 239, 0,
    122, 24, 68, 167, 137, 174, 157, 208, 160, 31, 170, 237, 66, 240, 41, 128,
    11, 145, 147, 71, 249, 204, 35, 196, 149, 90, 206, 3, 168, 104, 187, 112,
    52, 158, 74, 61, 175, 245, 138, 126, 1, 236, 164, 172, 195, 248, 143, 180
  )

  /**
   * Filled once by init, in source order; a slot number from decryptString picks the entry.
   */
  private val encryptedStrings: Array<String?>
  /**
   * Same 25 slots as encryptedStrings, each null until decryptString first decodes it. It is
   * declared before init, so it is already built when init runs.
   */
  private val decryptedStrings: Array<String?> = arrayOfNulls(25)

  init {
    // Each packed source holds length-prefixed chunks; the first chunk length is given separately
    val strings = arrayOfNulls<String>(25)
    var count = 0
    // Each triple gives a packed source, the length of its first chunk and a seed. count is not
    // reset, so the second source's chunks take the slots after the first source's.
    for ((data, firstLength, seed) in listOf(Triple("", 7, 67), Triple("", '1'.code, 27))) {
      var index = 0
      var length = firstLength
      while (true) {
        val chars = data.substring(index, index + length).toCharArray()
        var j = 0
        do {
          // The per-character XOR key is seed xor CHUNK_KEY, and it cycles every 7 positions
          // within a chunk.
          chars[j] = (chars[j].code xor (seed xor CHUNK_KEY[j % 7])).toChar()
          j++
        } while (j < chars.size)
        strings[count++] = String(chars).intern()
        index += length
        // After a chunk, the next character's code gives the following chunk's length, and index
        // then skips past that character.
        if (index >= data.length) break
        length = data[index].code
        index++
      }
    }
    encryptedStrings = strings
  }

  /**
   * Each step returns only when it yields a non-null mode, so the earlier sources take precedence
   * over the later ones. A null id returns DISABLE before any lookup runs.
   */
  fun getBackendToolWindowMode(id: String?, session: ClientProjectSession): ToolWindowExtractorMode {
    val mode = run {
      if (id == null) return@run ToolWindowExtractorMode.DISABLE
      getForcedMode(id)?.let { return@run it }
      findViewModelExtractor(id, session)?.let { return@run it.mode }
      ToolWindowExtractorEP.EP_NAME.findFirstSafe { it.id == id }?.let { return@run it.mode }
      if (findToolWindowFactory(id) is ViewModelToolWindowFactory) return@run ToolWindowExtractorMode.PER_CLIENT
      getDefaultMode(id, session)
    }
    // A controller session gets DISABLE instead of an unsupported mode
    return if (session.isController && mode.isUnsupported) ToolWindowExtractorMode.DISABLE else mode
  }

  /**
   * Ids in the first six branches map to a fixed mode whatever the session. Any other id depends
   * on whether the app session is a controller.
   */
  private fun getDefaultMode(id: String, session: ClientProjectSession): ToolWindowExtractorMode {
    // Converting the Long to Int keeps only its low 32 bits. This gives the seed passed to every
    // decryptString call in this method.
    val key = 132299772428913L.toInt()
    return when (id) {
      decryptString(1894878990 - (-3529).toChar().code, 1894747920 + (-807).toChar().code, key) -> ToolWindowExtractorMode.MIRROR
      decryptString(1894878990 - (-3526).toChar().code, -1894878990 - -(-12352).toChar().code, key) -> ToolWindowExtractorMode.MIRROR
      decryptString(1894878990 - (-3527).toChar().code, -1894878990 - -(-12081).toChar().code, key) -> ToolWindowExtractorMode.MIRROR
      decryptString(1894878990 - (-3524).toChar().code, -1894878990 - -(-21993).toChar().code, key) -> ToolWindowExtractorMode.MIRROR
      decryptString(1894878990 - (-3525).toChar().code, 1894878990 - (-6286).toChar().code, key) -> ToolWindowExtractorMode.FALLBACK
      decryptString(1894878990 - (-3522).toChar().code, -1894878990 - -(-2951).toChar().code, key) -> ToolWindowExtractorMode.DISABLE
      else -> {
        val appSession = session.appSession
        when {
          appSession.isController -> when {
            id == decryptString(1894878990 - (-3523).toChar().code, -1894878990 - -(-1160).toChar().code, key) ->
              if (Registry.`is`(decryptString(1894878990 - (-3536).toChar().code, 1894878990 - (-6074).toChar().code, key))) PROJECTOR_INSTANCING else PER_CLIENT
            id == decryptString(1894878990 - (-3537).toChar().code, -1894878990 - -(-28439).toChar().code, key)
              && !Registry.`is`(decryptString(1894878990 - (-3534).toChar().code, -1894878990 - -(-26355).toChar().code, key)) -> MIRROR
            id == decryptString(1894878990 - (-3535).toChar().code, -1894878990 - -(-14044).toChar().code, key)
              && !BackendDebuggerHost.useLuxDebugger(appSession) -> FALLBACK
            id == decryptString(1894878990 - (-3532).toChar().code, -1894878990 - -(-15724).toChar().code, key) ->
              if (Registry.`is`(decryptString(1894878990 - (-3533).toChar().code, -1894878990 - -(-14631).toChar().code, key))) PROJECTOR_INSTANCING else FALLBACK
            else -> PROJECTOR_STEALING
          }
          // For non-controller app sessions, an unmatched id ends as UNSUPPORTED.
          id == decryptString(1894878990 - (-3530).toChar().code, 1894878990 - (-16790).toChar().code, key)
            && Registry.`is`(decryptString(1894878990 - (-3531).toChar().code, -1894878990 - -(-7728).toChar().code, key)) -> MIRROR
          id == decryptString(1894878990 - (-3512).toChar().code, 1894878990 - (-1694).toChar().code, key) -> MIRROR
          id == decryptString(1894878990 - (-3513).toChar().code, 1894878990 - (-6607).toChar().code, key) -> PER_CLIENT
          id == decryptString(1894878990 - (-3510).toChar().code, 1894878990 - (-15564).toChar().code, key) -> PER_CLIENT
          else -> UNSUPPORTED
        }
      }
    }
  }

  /**
   * Returns true only for the two table entries compared here.
   */
  fun isSafeToolWindow(id: String): Boolean {
    val key = 114898522378411L.toInt()
    return id == decryptString(-442754460 - -29625, -442754460 - -(-24669).toChar().code, key)
           || id == decryptString(-442754460 - -29620, 442754460 - (-9657).toChar().code, key)
  }

  // The registry value is a ';'-separated list of id=mode pairs
  private fun getForcedMode(id: String): ToolWindowExtractorMode? {
    val key = 90320657937207L.toInt()
    // Example value " A = MIRROR ;B=bad;C". Trimming lets id A match and return MIRROR. For B,
    // valueOf throws, which is logged, and the loop goes on to later pairs. C has no '=' and is
    // skipped.
    val property = Registry.stringValue(decryptString(1790678340 - 10175, -1790678340 - -21114, key))
    if (property.isEmpty()) return null
    property.split(';').forEach {
      // With limit 2, "A=B=C" splits into id "A" and mode "B=C". valueOf then rejects that mode,
      // because it matches enum names exactly.
      val splittedPair = it.split('=', limit = 2)
      if (splittedPair.size != 2) return@forEach
      val idInPair = splittedPair[0].trim()
      val modeInPair = splittedPair[1].trim()
      if (id != idInPair) return@forEach
      try {
        return ToolWindowExtractorMode.valueOf(modeInPair)
      } catch (e: IllegalArgumentException) {
        Logger.getInstance(BackendToolWindowModeProvider::class.java).warn(e)
      }
    }
    return null
  }

  fun getSupportedToolWindowsList(): String {
    val key = 136665003387349L.toInt()
    // CLion and AppCode read one bundle message and all other platforms read the other.
    return if (PlatformUtils.isCLion() || PlatformUtils.isAppCode())
      SplitBackendBundle.message(decryptString(-856018170 - -(-15265).toChar().code, -856018170 - -(-30564).toChar().code, key))
    else
      SplitBackendBundle.message(decryptString(-856018170 - -(-15260).toChar().code, 856018170 - 21553, key))
  }

  // Decodes one string table entry on first use and caches it
  private fun decryptString(indexKey: Int, charKey: Int, seed: Int): String {
    // The slot must fall in 0..24 to index both string arrays. The same constant arguments always
    // give the same slot, so repeat calls hit the cache.
    val slot = (indexKey xor seed xor 0x1ea7) and 0xffff
    if (decryptedStrings[slot] == null) {
      val chars = encryptedStrings[slot]!!.toCharArray()
      // The low byte of the entry's first character picks the shift through SHIFT_TABLE.
      val shift = SHIFT_TABLE[chars[0].code and 0xff]
      val mixed = charKey xor seed
      // The wrap keeps the key in 0..255. For example, a low byte of 10 with a shift of 56 gives
      // -46, which becomes 210.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      // The odd-position key comes from the second byte of mixed, with the same shift and wrap.
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          // This rotates the 8-bit key right by 3 and XORs it with the decoded character. For
          // example, key 0x01 becomes 0x20 before that XOR. Since each key depends on the previous
          // output, decoding must run in order from index 0.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        } else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      // Later calls for this slot return this cached string without decoding it again.
      decryptedStrings[slot] = String(chars).intern()
    }
    return decryptedStrings[slot]!!
  }
}
