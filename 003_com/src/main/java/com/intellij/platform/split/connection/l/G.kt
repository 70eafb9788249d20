package com.intellij.platform.split.connection.l

// Wire status: active
object G {
  override fun toString(): String = "active"
}
