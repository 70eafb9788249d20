// Replacement of the remote-protocol framework's default error logger: prints to stderr.
package com.jetbrains.rd.util

object RdDefaultErrorLoggerHolder {
  val defaultErrorLogger: Logger = object : Logger {
    override fun log(message: Any?, throwable: Throwable?) {
      System.err.println(message)
      throwable?.printStackTrace()
    }
  }
}
