package com.intellij.platform.split.connection.l

/** The wire is up and the client has joined on it. */
class O(val sessionName: String) : p() {
  override fun toString(): String = javaClass.simpleName + "(" + sessionName + ")"
}
