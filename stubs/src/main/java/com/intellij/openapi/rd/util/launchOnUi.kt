// Stand-in for the host IDE platform's launchOnUi: runs a coroutine on the UI thread for the life of a lifetime.
package com.intellij.openapi.rd.util

import com.intellij.openapi.application.EDT
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@OptIn(DelicateCoroutinesApi::class)
fun Lifetime.launchOnUi(action: suspend CoroutineScope.() -> Unit): Job {
  val job = GlobalScope.launch(Dispatchers.EDT, block = action)
  onTermination { job.cancel() }
  return job
}
