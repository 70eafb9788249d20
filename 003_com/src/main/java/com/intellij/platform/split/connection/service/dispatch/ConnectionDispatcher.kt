package com.intellij.platform.split.connection.service.dispatch

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * Where connection work runs: one long-lived scope over the IO pool.
 */
class ConnectionDispatcher private constructor() {
  val context: CoroutineContext = Dispatchers.IO + CoroutineName("split connection")
  val scope: CoroutineScope = CoroutineScope(SupervisorJob() + context)

  companion object {
    val instance: ConnectionDispatcher = ConnectionDispatcher()

    val context: CoroutineContext get() = instance.context
  }
}
