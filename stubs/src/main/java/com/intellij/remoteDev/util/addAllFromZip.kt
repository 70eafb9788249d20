// Stand-in for the host IDE platform's addAllFromZip: copies every entry of a zip file into an archive under a prefix.
package com.intellij.remoteDev.util

import com.intellij.util.io.Compressor
import java.nio.file.Path
import java.util.zip.ZipFile

fun Compressor.addAllFromZip(zip: Path, prefix: String) {
  ZipFile(zip.toFile()).use { file ->
    for (entry in file.entries()) {
      if (entry.isDirectory) continue
      file.getInputStream(entry).use { addFile(prefix + "/" + entry.name, it) }
    }
  }
}
