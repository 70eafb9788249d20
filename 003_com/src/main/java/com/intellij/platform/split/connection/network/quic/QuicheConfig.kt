package com.intellij.platform.split.connection.network.quic

import com.sun.jna.Pointer
import java.time.Duration

/**
 * A native QUIC configuration.
 */
class QuicheConfig {
  val pointer: Pointer = Quiche.library.quiche_config_new(QUICHE_PROTOCOL_VERSION)

  fun setCommonSensibleOptions(idleTimeout: Duration) {
    val library = Quiche.library
    library.quiche_config_set_max_idle_timeout(pointer, idleTimeout.toMillis())
    library.quiche_config_set_initial_max_data(pointer, 10L * 1024 * 1024)
    library.quiche_config_set_initial_max_stream_data_bidi_local(pointer, 1024L * 1024)
    library.quiche_config_set_initial_max_streams_bidi(pointer, 100)
  }

  /** Offers the given application protocols, each encoded as its length byte followed by its name. */
  fun setSupportedProtocols(vararg protocols: String) {
    val encoded = protocols.flatMap { listOf(it.length.toByte()) + it.toByteArray().toList() }.toByteArray()
    QuicheCommon.assertQuicheError("quiche_config_set_application_protos",
      Quiche.library.quiche_config_set_application_protos(pointer, encoded, QuicheCommon.toNativeSize(encoded.size)).toLong())
  }

  companion object {
    private const val QUICHE_PROTOCOL_VERSION = 0x00000001
  }
}
