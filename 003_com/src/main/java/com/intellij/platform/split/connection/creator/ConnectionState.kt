package com.intellij.platform.split.connection.creator

import com.intellij.openapi.diagnostic.Logger

/**
 * Logger of the connect attempts.
 */
internal object ConnectionState {
  val logger: Logger = Logger.getInstance(ConnectAttempt::class.java)
}
