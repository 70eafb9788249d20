// Stand-in for the host IDE platform's logger helpers for Kotlin callers.
package com.intellij.openapi.diagnostic

inline fun <reified T : Any> logger(): Logger = Logger.getInstance(T::class.java)

inline fun <reified T : Any> T.thisLogger(): Logger = Logger.getInstance(T::class.java)

inline fun Logger.debug(message: () -> String) {
  if (isDebugEnabled) debug(message())
}

inline fun Logger.trace(message: () -> String) {
  if (isTraceEnabled) trace(message())
}

fun <T> Result<T>.getOrLogException(logger: Logger): T? =
  onFailure { logger.error(it) }.getOrNull()
