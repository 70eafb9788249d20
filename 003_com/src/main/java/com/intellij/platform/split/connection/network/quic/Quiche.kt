package com.intellij.platform.split.connection.network.quic

import com.sun.jna.Native

/**
 * The native QUIC library, loaded on first use.
 */
object Quiche {
  val library: QuicheLibrary by lazy { Native.load("quiche", QuicheLibrary::class.java) }
}
