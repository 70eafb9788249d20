package com.intellij.platform.split.connection

/**
 * Kind of transport a connection target creates; [stringId] names it in logs and settings.
 */
enum class TransportType(val stringId: String) {
  TCP("tcp"),
  QUIC("quic"),
  TURN("turn"),
}
