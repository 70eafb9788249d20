package com.intellij.platform.split.connection.impl.result.model

// What a connect attempt gave
sealed class ConnectionResult {
  object Connected : ConnectionResult()

  class Failed(val reason: Throwable) : ConnectionResult()
}
