/*
 * Decides whether the installation holds a usable license for any product code from LicenseConfig.
 * Most library calls go through reflection: methods come from ReflectionTable by a number plus a
 * per-method seed and run through call, which unwraps InvocationTargetException so the real
 * failure reaches runCatching. Constant text is kept encoded in the companion and rebuilt by
 * decodeString, which relies on the companion init having filled es first. isLicenseValid tries
 * three license forms in turn for each code and answers false whenever a step throws.
 */
package com.intellij.cwm.licensing

import com.intellij.openapi.application.impl.ApplicationInfoImpl
import com.intellij.openapi.util.registry.Registry
import com.intellij.ui.LicensingFacade
import com.jetbrains.codeWithMe.license.CertificateVerifier
import com.jetbrains.codeWithMe.license.LicenseKey
import com.jetbrains.codeWithMe.model.ReflectionTable
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import java.security.Signature
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.Base64
import java.util.Date

/**
 * The constructor is private, so no code outside this class can create an instance.
 */
class LicenseChecker private constructor() {
  fun isRegistryEnabled(): Boolean {
    // The registry key name is rebuilt by decodeString from three integers; the arithmetic in the
    // arguments only produces those integers.
    return Registry.`is`(decodeString(1761711870 + (-22045).toChar().code, 1761711870 + (-26882).toChar().code, 39983612304393L.toInt()))
  }

  fun hasLicenseFacade(): Boolean {
    val seed = 97680014093255L
    // A non-null flow flag makes every stamp null, so the result is false; an empty product code
    // list also gives false.
    val flags = LicenseConfig.flowFlags()
    return getTokens().any { productCode ->
      val stamp = if (flags == null) {
        // The facade comes from a static reflected method (receiver null); a null facade leaves
        // this code without a stamp.
        val facade = call(ReflectionTable.method(-6266379086151877259L, seed), null, ReflectionTable.noArgs()) as LicensingFacade?
        if (facade != null) {
          // The facade is asked for a string tied to the product code, and the method is true as
          // soon as one code gets a non-null answer.
          call(ReflectionTable.method(-6266233241668042460L, seed), facade, ReflectionTable.args(productCode)) as String?
        } else {
          null
        }
      } else {
        null
      }
      stamp != null
    }
  }

  fun isLicenseValid(): Boolean {
    val seed = 53915848603431L
    // Keys for the reflected string builders are the seed XORed with fixed constants; mixedKey is
    // split into its upper 32 bits and two 16-bit parts, so 0x100020003 gives high 1, middle 2 and
    // low 3.
    val mixedKey = seed xor 0x1f6eadf6b8a7L
    val prefixKeyHigh = (mixedKey ushr 32).toInt()
    val prefixKeyMiddle = (mixedKey shl 32 ushr 48).toInt()
    val prefixKeyLow = (mixedKey shl 48 ushr 48).toInt()
    val signedPrefixKey = seed xor 0x3afab972a51dL
    val firstRootKey = seed xor 0x14aaf62bbeebL
    val secondRootKey = seed xor 0x3b6413923f0cL
    val maxAgeKey = seed xor 0x18ee5b59ed78L
    val eapPrefixKey = seed xor 0x12fd22f34af5L
    val flags = LicenseConfig.flowFlags()
    return getTokens().any { productCode ->
      if (flags != null) return@any false
      // Any exception from reflection, casts or parsing inside this block becomes false for this
      // product code.
      runCatching {
        val facade = call(ReflectionTable.method(-726996313707601515L, seed), null, ReflectionTable.noArgs()) as LicensingFacade?
          ?: return@any false
        val licenseString = call(ReflectionTable.method(-726847766580716092L, seed), facade, ReflectionTable.args(productCode)) as String?
          ?: return@any false
        // The prefix is built from the three key parts and rebuilt before cutting it off, so both
        // calls must return the same text.
        val keyPrefix = call(ReflectionTable.method(-726812913744927409L, seed), null,
          ReflectionTable.args(prefixKeyHigh, prefixKeyMiddle.toChar(), prefixKeyLow.toChar())) as String
        if (licenseString.startsWith(keyPrefix)) {
          val keyPrefixAgain = call(ReflectionTable.method(-726812913744927409L, seed), null,
            ReflectionTable.args(prefixKeyHigh, prefixKeyMiddle.toChar(), prefixKeyLow.toChar())) as String
          val key = licenseString.substring(keyPrefixAgain.length)
          runCatching {
            // First form: the text after the prefix becomes a LicenseKey, and the code counts as
            // licensed when the reflected Boolean call on it returns false; an exception gives
            // false.
            !(call(ReflectionTable.method(-727311276191081928L, seed), LicenseKey(key), ReflectionTable.args(productCode)) as Boolean)
          }.getOrDefault(false)
        } else {
          val signedPrefix = call(ReflectionTable.method(-727236255109454747L, seed), null, ReflectionTable.args(signedPrefixKey)) as String
          if (licenseString.startsWith(signedPrefix)) {
            val signedPrefixAgain = call(ReflectionTable.method(-727236255109454747L, seed), null, ReflectionTable.args(signedPrefixKey)) as String
            val jwt = licenseString.substring(signedPrefixAgain.length)
            runCatching {
              // Fields are read by position: 0 license id, 1 timestamp, 2 machine id, 3 signature
              // algorithm, 4 signature, 5 leaf certificate, 6 onward more certificates, the last
              // ones Base64; a missing field or non-numeric timestamp throws and yields false.
              val splitArray = jwt.split("")
              val decoder = call(ReflectionTable.method(-727150877820487990L, seed), null, ReflectionTable.noArgs()) as Base64.Decoder
              val licenseId = splitArray[0]
              val timeStamp = splitArray[1].toLong()
              val machineId = splitArray[2]
              val signatureType = splitArray[3]
              val signedAssertionBytes = decoder.decode(splitArray[4].toByteArray(StandardCharsets.UTF_8))
              val certificateBytes = decoder.decode(splitArray[5].toByteArray(StandardCharsets.UTF_8))
              val decodedBase64CertList = ArrayList<ByteArray>()
              for (index in 6 until splitArray.size) {
                decodedBase64CertList.add(decoder.decode(splitArray[index].toByteArray(StandardCharsets.UTF_8)))
              }
              // The verifier checks the leaf against the extra certificates and two root
              // certificates, and the resulting X509Certificate initializes the signature for the
              // named algorithm.
              val signature = call(ReflectionTable.method(-727053326210085209L, seed), null, ReflectionTable.args(signatureType)) as Signature
              val firstRoot = (call(ReflectionTable.method(-723108882313747153L, seed), null, ReflectionTable.args(firstRootKey)) as String)
                .toByteArray(StandardCharsets.UTF_8)
              val secondRoot = (call(ReflectionTable.method(-723002818174270527L, seed), null, ReflectionTable.args(secondRootKey)) as String)
                .toByteArray(StandardCharsets.UTF_8)
              val verifier = CertificateVerifier(listOf(firstRoot, secondRoot))
              val verified = call(ReflectionTable.method(-722912300928372584L, seed), verifier,
                ReflectionTable.args(certificateBytes, decodedBase64CertList, true))
              val certificate = call(ReflectionTable.method(-722829981968987805L, seed), verified, ReflectionTable.noArgs()) as X509Certificate
              call(ReflectionTable.method(-723344783013545093L, seed), signature, ReflectionTable.args(certificate as Certificate))

              // The signed data is the timestamp text joined to the machine id, and the decoded
              // signature must verify over those UTF-8 bytes.
              val unsignedAssertion = timeStamp.toString() + "" + machineId
              call(ReflectionTable.method(-723298280238295665L, seed), signature,
                ReflectionTable.args(unsignedAssertion.toByteArray(StandardCharsets.UTF_8)))
              if (!(call(ReflectionTable.method(-723239989022666696L, seed), signature, ReflectionTable.args(signedAssertionBytes)) as Boolean)) {
                false
              } else if (licenseId == machineId) {
                val now = call(ReflectionTable.method(-671905337553551080L, seed), null, ReflectionTable.noArgs()) as Long
                val age = Math.abs(now - timeStamp)
                val maxAge = call(ReflectionTable.method(-723118788230277375L, seed), null, ReflectionTable.args(maxAgeKey)) as Long
                age < maxAge
              } else {
                false
              }
            }.getOrDefault(false)
          } else {
            val eapPrefix = call(ReflectionTable.method(-723637516217409101L, seed), null, ReflectionTable.args(eapPrefixKey)) as String
            // Third form applies only on an EAP build; the suffix is read as epoch milliseconds,
            // and the license holds while the current time is before it.
            if (licenseString.startsWith(eapPrefix) && ApplicationInfoImpl.getShadowInstance().isEAP) {
              val eapPrefixAgain = call(ReflectionTable.method(-723637516217409101L, seed), null, ReflectionTable.args(eapPrefixKey)) as String
              val expiration = licenseString.substring(eapPrefixAgain.length)
              runCatching {
                Date().before(Date(expiration.toLong()))
              }.getOrDefault(false)
            } else {
              false
            }
          }
        }
      }.getOrDefault(false)
    }
  }

  /**
   * The order of the list decides which code is tried first; an empty list makes both checks
   * false.
   */
  fun getTokens(): List<String> {
    return LicenseConfig.productCodes()
  }

  companion object {
    /**
     * Per-position keys used by init, repeating every seven characters.
     */
    private val streamKeys = intArrayOf(114, 74, 127, 45, 118, 8, 31)

    /**
     * A 256-entry table indexed by the low byte of an entry's first character; decodeString
     * subtracts the value from both starting keys.
     */
    private val substitution = intArrayOf(
      171, 9, 2, 26, 96, 97, 124, 169, 164, 106,
      57, 101, 100, 212, 250, 242, 211, 90, 255, 166,
      52, 247, 45, 197, 217, 203, 178, 140, 204, 216,
      230, 12, 86, 31, 113, 205, 6, 175, 20, 236,
      149, 55, 76, 226, 91, 232, 49, 167, 110, 241,
      142, 136, 184, 41, 158, 238, 22, 102, 244, 131,
      190, 183, 65, 24, 10, 50, 14, 176, 201, 15,
      33, 155, 28, 206, 119, 198, 235, 78, 115, 165,
      68, 107, 249, 37, 240, 227, 156, 252, 251, 214,
      231, 92, 108, 181, 54, 80, 234, 189, 84, 129,
      145, 133, 237, 77, 152, 73, 163, 46, 75, 71,
      53, 144, 219, 224, 59, 168, 132, 202, 70, 95,
      105, 4, 134, 5, 67, 3, 21, 122, 18, 139,
      81, 43, 88, 213, 215, 192, 94, 42, 69, 35,
      30, 89, 146, 153, 118, 117, 177, 16, 83, 137,
      199, 147, 66, 130, 29, 60, 245, 112, 126, 180,
      99, 170, 44, 221, 116, 85, 120, 48, 19, 162,
      207, 174, 38, 246, 229, 23, 93, 47, 98, 135,
      200, 72, 87, 191, 25, 141, 254, 194, 239, 7,
      223, 210, 64, 159, 253, 36, 218, 157, 8, 154,
      34, 56, 1, 58, 27, 63, 225, 0, 173, 103,
      188, 104, 127, 62, 32, 220, 17, 121, 233, 182,
      123, 193, 74, 209, 61, 185, 186, 109, 111, 196,
      151, 195, 13, 39, 208, 248, 128, 160, 79, 11,
      150, 222, 179, 148, 138, 187, 228, 143, 161, 51,
      243, 114, 125, 40, 172, 82
    )

    /**
     * es holds the encoded entries from init; ds caches the decoded text at the same index, both
     * with nine slots.
     */
    private val es: Array<String?>
    private val ds: Array<String?> = arrayOfNulls<String>(9)

    // Builds the encoded string table from two length-prefixed sources.
    init {
      val table = arrayOfNulls<String>(9)
      var count = 0
      var source = ""
      var length = source.length
      var chunk = 24
      // position points at the length character before each chunk, so it starts at -1 and is
      // advanced once before each substring.
      var position = -1
      var key = 80
      var secondSource = false
      while (true) {
        position++
        val temp = source.substring(position, position + chunk).toCharArray()
        var index = 0
        do {
          // Each character is XORed with the source key mixed with streamKeys by its position in
          // the chunk, so equal characters encode differently at different positions.
          temp[index] = (temp[index].code xor (key xor streamKeys[index % 7])).toChar()
          index++
        } while (index < temp.size)
        table[count++] = String(temp).intern()
        position += chunk
        if (position < length) {
          // The character right after a chunk gives the next chunk's length as its code value.
          chunk = source[position].code
          continue
        }
        if (secondSource) {
          break
        }
        // When the first source runs out, the loop restarts on the second source with its own
        // first chunk length and key, and stops when that one runs out too.
        secondSource = true
        source = ""
        length = source.length
        chunk = 11
        position = -1
        key = 119
      }
      es = table
    }

    // Invokes the method and rethrows what the invoked method threw.
    private fun call(method: Method, receiver: Any?, args: Array<out Any?>): Any? {
      try {
        return method.invoke(receiver, *args)
      } catch (e: InvocationTargetException) {
        // Callers see the invoked method's own exception, which the runCatching blocks then
        // absorb.
        throw e.targetException
      }
    }

    // Decodes an entry of the string table once and caches it.
    private fun decodeString(k1: Int, k2: Int, k3: Int): String {
      // The index is k1, k3 and a fixed mask XORed and cut to 16 bits; only results below nine fit
      // the arrays.
      val index = (k1 xor k3 xor 0x5ce8) and 0xffff
      if (ds[index] == null) {
        val temp = es[index]!!.toCharArray()
        // The shift is subtracted from each key byte modulo 256: a low byte of 10 with shift 30
        // gives evenKey 236.
        val shift = substitution[temp[0].code and 0xff]
        val mixed = k2 xor k3
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (position in temp.indices) {
          // Even and odd positions use separate keys, each rotated right by three within a byte
          // and XORed with the decoded character, so every output depends on the earlier ones of
          // its parity.
          if (position % 2 == 0) {
            temp[position] = (temp[position].code xor evenKey).toChar()
            evenKey = ((evenKey ushr 3) or (evenKey shl 5) xor temp[position].code) and 0xff
          } else {
            temp[position] = (temp[position].code xor oddKey).toChar()
            oddKey = ((oddKey ushr 3) or (oddKey shl 5) xor temp[position].code) and 0xff
          }
        }
        // Interned text is stored, so later calls with the same index skip decoding.
        ds[index] = String(temp).intern()
      }
      return ds[index]!!
    }
  }
}
