// Stand-in for the host IDE platform's FingerprintJsonManager: writes the session fingerprint file, here in memory.
package com.jetbrains.rd.platform.codeWithMe.fingerprint

class FingerprintJsonManager {
  fun writeSessionFingerprint(fingerprint: ClientFingerprint) {
    written = fingerprint
  }

  companion object {
    @Volatile
    var written: ClientFingerprint? = null
  }
}
