package com.intellij.platform.split.connection.property

import com.intellij.openapi.diagnostic.Logger

object ConnectionLogs {
  private val LOG = Logger.getInstance(SplitConnection::class.java)

  fun logger(): Logger = LOG
}
