// Stand-in for the host IDE platform's buffer helper: copies the remaining bytes of a buffer and consumes them.
package com.jetbrains.rd.platform.util

import java.nio.ByteBuffer

fun ByteBuffer.copyRemaining(): ByteArray {
  val bytes = ByteArray(remaining())
  get(bytes)
  return bytes
}
