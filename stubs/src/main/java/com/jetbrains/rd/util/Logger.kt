// Replacement of the remote-protocol framework's logger interface and its error helper.
package com.jetbrains.rd.util

interface Logger {
  fun log(message: Any?, throwable: Throwable?)
}

fun Logger.error(message: Any?, throwable: Throwable? = null) = log(message, throwable)
