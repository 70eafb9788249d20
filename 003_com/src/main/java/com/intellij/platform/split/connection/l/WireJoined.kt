package com.intellij.platform.split.connection.l

/** The wire is up: a session joined on it. */
object WireJoined : WireState() {
  override fun toString(): String = javaClass.simpleName
}
