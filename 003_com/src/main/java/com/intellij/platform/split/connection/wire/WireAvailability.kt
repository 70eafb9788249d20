package com.intellij.platform.split.connection.wire

enum class WireAvailability {
  AVAILABLE,
  UNAVAILABLE,
}
