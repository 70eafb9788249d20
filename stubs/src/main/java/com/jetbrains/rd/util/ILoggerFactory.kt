// Replacement of the remote-protocol framework's ILoggerFactory: makes the framework's loggers for a category.
package com.jetbrains.rd.util

import com.intellij.openapi.diagnostic.Logger

interface ILoggerFactory {
  fun getLogger(category: String): Logger
}
