package com.intellij.platform.split.connection.l

/** The wire dropped and may be opened again. */
object G : p() {
  override fun toString(): String = javaClass.simpleName
}
