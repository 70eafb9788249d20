package com.intellij.platform.split.connection.l

// Wire status: not active yet
object e {
  override fun toString(): String = "inactive"
}
