package com.intellij.platform.split.connection.l

/** The wire is not active: nothing joined on it yet. */
object e : p() {
  override fun toString(): String = javaClass.simpleName
}
