package com.intellij.platform.split.connection.network.quic

import com.ochafik.lang.jnaerator.runtime.NativeSize
import java.io.IOException

/**
 * Conversions and error codes of the native QUIC library.
 */
object QuicheCommon {
  private const val QUICHE_ERR_DONE = -1L

  private val errorNames = mapOf(
    -1 to "QUICHE_ERR_DONE", -2 to "QUICHE_ERR_BUFFER_TOO_SHORT", -3 to "QUICHE_ERR_UNKNOWN_VERSION",
    -4 to "QUICHE_ERR_INVALID_FRAME", -5 to "QUICHE_ERR_INVALID_PACKET", -6 to "QUICHE_ERR_INVALID_STATE",
    -7 to "QUICHE_ERR_INVALID_STREAM_STATE", -8 to "QUICHE_ERR_INVALID_TRANSPORT_PARAM", -9 to "QUICHE_ERR_CRYPTO_FAIL",
    -10 to "QUICHE_ERR_TLS_FAIL", -11 to "QUICHE_ERR_FLOW_CONTROL", -12 to "QUICHE_ERR_STREAM_LIMIT",
    -13 to "QUICHE_ERR_FINAL_SIZE", -14 to "QUICHE_ERR_CONGESTION_CONTROL", -15 to "QUICHE_ERR_STREAM_STOPPED",
    -16 to "QUICHE_ERR_STREAM_RESET", -17 to "QUICHE_ERR_ID_LIMIT", -18 to "QUICHE_ERR_OUT_OF_IDENTIFIERS",
    -19 to "QUICHE_ERR_KEY_UPDATE",
  )

  fun toNativeSize(size: Int): NativeSize = NativeSize(size.toLong())

  fun toBoolean(value: Byte): Boolean = value != 0.toByte()

  fun toByte(value: Boolean): Byte = if (value) 1 else 0

  fun isQuicheErrDone(code: Long): Boolean = code == QUICHE_ERR_DONE

  fun getQuicheErrorName(code: Int): String = errorNames[code] ?: "QUICHE_ERR($code)"

  /** Throws when [code] is a negative error code of [operation]. */
  fun assertQuicheError(operation: String, code: Long) {
    if (code < 0) throw IOException("$operation failed: ${getQuicheErrorName(code.toInt())}")
  }
}
