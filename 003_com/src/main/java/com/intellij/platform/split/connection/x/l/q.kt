package com.intellij.platform.split.connection.x.l

// A timeout in milliseconds
class q(private val millis: Long) {
  fun value(): Long = millis

  override fun toString(): String = "${millis}ms"
}
