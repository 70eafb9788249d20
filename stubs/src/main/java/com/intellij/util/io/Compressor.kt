// Stand-in for the host IDE platform's Compressor: writes files and folders into a zip archive.
package com.intellij.util.io

import java.io.Closeable
import java.io.File
import java.io.InputStream
import java.nio.file.Files
import java.nio.file.Path
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

abstract class Compressor : Closeable {
  class Zip(file: File) : Compressor() {
    private val out = ZipOutputStream(Files.newOutputStream(file.toPath()))

    override fun writeEntry(name: String, data: InputStream) {
      out.putNextEntry(ZipEntry(name))
      data.copyTo(out)
      out.closeEntry()
    }

    override fun close() {
      out.close()
    }
  }

  protected abstract fun writeEntry(name: String, data: InputStream)

  fun addFile(entryName: String, content: InputStream) {
    writeEntry(entryName, content)
  }

  fun addDirectory(prefix: String, directory: Path) {
    if (!Files.isDirectory(directory)) return
    Files.walk(directory).use { paths ->
      paths.filter { Files.isRegularFile(it) }.forEach { file ->
        val name = prefix + "/" + directory.relativize(file).toString().replace(File.separatorChar, '/')
        Files.newInputStream(file).use { writeEntry(name, it) }
      }
    }
  }
}
