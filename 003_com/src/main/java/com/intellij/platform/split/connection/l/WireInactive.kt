package com.intellij.platform.split.connection.l

/** The wire is not active: nothing joined on it yet. */
object WireInactive : WireState() {
  override fun toString(): String = javaClass.simpleName
}
