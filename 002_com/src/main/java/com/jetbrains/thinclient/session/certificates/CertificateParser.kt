package com.jetbrains.thinclient.session.certificates

import java.security.cert.X509Certificate

/** Reads values of certificate extensions. */
object CertificateParser {
  /** The text of the extension with the given object id: the string inside the DER octet string the JDK returns. */
  fun readExtensionValue(certificate: X509Certificate?, oid: String): String {
    val outer = certificate?.getExtensionValue(oid) ?: throw IllegalArgumentException(oid)
    val octets = content(outer, 0)
    // The octet string holds one DER string value (UTF8String, IA5String, PrintableString and the like).
    return String(content(octets, 0), Charsets.UTF_8)
  }

  private fun content(der: ByteArray, offset: Int): ByteArray {
    var pos = offset + 1
    var length = der[pos++].toInt() and 0xff
    if (length and 0x80 != 0) {
      val count = length and 0x7f
      length = 0
      repeat(count) { length = (length shl 8) or (der[pos++].toInt() and 0xff) }
    }
    return der.copyOfRange(pos, pos + length)
  }
}
