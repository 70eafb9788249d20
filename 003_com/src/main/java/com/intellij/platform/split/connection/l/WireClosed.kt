package com.intellij.platform.split.connection.l

/** The wire was closed. */
object WireClosed : WireState() {
  override fun toString(): String = javaClass.simpleName
}
