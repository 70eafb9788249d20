package com.intellij.platform.split.connection

// The kinds of transport a connection can run over
enum class TransportType(val stringId: String) {
  DIRECT_TCP("tcp"),
  RELAY("relay"),
  QUIC("quic"),
  TURN("turn");

  override fun toString(): String = stringId
}
