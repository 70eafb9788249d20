package com.intellij.platform.split.connection.network.quic

import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.property.ConnectionState

internal val logger: Logger = Logger.getInstance(QuicClientStreamTransport::class.java)

internal fun formatStateChange(previous: ConnectionState?, current: ConnectionState): String = "$previous -> $current"
