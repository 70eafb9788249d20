package com.intellij.platform.split.connection.l

/** The wire was closed. */
object C : p() {
  override fun toString(): String = javaClass.simpleName
}
