// Stand-in for the host IDE platform's FingerprintJsonManager: the project fingerprints kept in a file, one a line.
package com.jetbrains.rd.platform.codeWithMe.fingerprint

import com.intellij.openapi.application.PathManager
import java.nio.file.Files
import java.nio.file.Path

class FingerprintJsonManager {
  class Fingerprint(val fingerprint: String)

  val projectFingerprintFilePath: Path get() = Path.of(PathManager.getLogPath()).resolveSibling("fingerprints.txt")

  fun writeSessionFingerprint(fingerprint: ClientFingerprint) {
    written = fingerprint
  }

  companion object {
    @Volatile
    var written: ClientFingerprint? = null
  }

  fun getFingerprints(path: Path, onlyValid: Boolean): List<Fingerprint> {
    if (!Files.exists(path)) return emptyList()
    return Files.readAllLines(path).map { it.trim() }.filter { !onlyValid || it.isNotEmpty() }.map { Fingerprint(it) }
  }
}
