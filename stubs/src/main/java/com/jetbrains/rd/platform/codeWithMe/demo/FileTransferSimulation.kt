// Stand-in for the host IDE platform's FileTransferSimulation: makes test files for the file-transfer demo.
package com.jetbrains.rd.platform.codeWithMe.demo

import java.io.File

object FileTransferSimulation {
  fun generateTestFile(fileSize: Long): File {
    val file = File.createTempFile("transfer", ".bin")
    file.outputStream().use { out ->
      val chunk = ByteArray(8192)
      var left = fileSize
      while (left > 0) {
        val n = minOf(left, chunk.size.toLong()).toInt()
        out.write(chunk, 0, n)
        left -= n
      }
    }
    return file
  }
}
