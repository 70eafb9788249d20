package com.intellij.platform.split.connection.l

/** The wire of the named session was lost. */
class O(val sessionName: String) : p() {
  override fun toString(): String = javaClass.simpleName + "(" + sessionName + ")"
}
