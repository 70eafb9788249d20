package com.intellij.platform.split.connection.network.quic

/**
 * A STUN or TURN server address; without a port the standard one is used.
 */
data class StunTurnUrl(val host: String, val port: Int?, val protocol: Protocol = Protocol.UDP) {
  enum class Protocol { UDP, TCP }

  val portNotNull: Int get() = port ?: DEFAULT_PORT

  override fun toString(): String = "$host:$portNotNull/${protocol.name.lowercase()}"

  companion object {
    const val DEFAULT_PORT: Int = 3478
  }
}
