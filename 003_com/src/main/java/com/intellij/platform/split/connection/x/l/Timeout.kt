package com.intellij.platform.split.connection.x.l

// A timeout in milliseconds
class Timeout(private val millis: Long) {
  fun value(): Long = millis

  override fun toString(): String = "${millis}ms"
}
