package com.intellij.platform.split.connection.util.coroutines

import kotlin.coroutines.CoroutineContext
import com.intellij.platform.split.connection.service.dispatch.ConnectionDispatcher as Dispatcher

object ConnectionDispatcher {
  fun dispatcher(): CoroutineContext = Dispatcher.instance.context
}
