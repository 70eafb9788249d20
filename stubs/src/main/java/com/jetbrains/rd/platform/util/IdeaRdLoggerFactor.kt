// Stand-in for the host IDE platform's logger factory for the remote-protocol framework: hands out host loggers.
package com.jetbrains.rd.platform.util

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.util.ILoggerFactory

object IdeaRdLoggerFactor : ILoggerFactory {
  override fun getLogger(category: String): Logger = Logger.getInstance(category)
}
