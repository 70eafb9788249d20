package com.intellij.platform.split.connection.l

/** The wire is up: a session joined on it. */
object G : p() {
  override fun toString(): String = javaClass.simpleName
}
