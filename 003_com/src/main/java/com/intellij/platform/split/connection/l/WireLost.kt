package com.intellij.platform.split.connection.l

/** The wire of the named session was lost. */
class WireLost(val sessionName: String) : WireState() {
  override fun toString(): String = javaClass.simpleName + "(" + sessionName + ")"
}
