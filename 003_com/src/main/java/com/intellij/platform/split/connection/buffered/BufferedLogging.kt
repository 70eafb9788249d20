package com.intellij.platform.split.connection.buffered

import com.intellij.openapi.diagnostic.Logger

internal fun logger(): Logger = logger

internal val TRACE_LOG: Logger = Logger.getInstance(BufferedWriteChannel::class.java)
