// Stand-in for the host IDE platform's lifetime-bound coroutine launcher: runs the block while the lifetime lives; when
// it ends, hands the job to onTermination and waits for it at most the given time.
package com.jetbrains.rd.platform.codeWithMe.util

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration

fun Lifetime.launchAndJoinOnTerminationWithSoftCancellation(
  name: String,
  timeout: Duration,
  onTermination: (Job) -> Unit,
  context: CoroutineContext,
  block: suspend CoroutineScope.() -> Unit,
): Job {
  val job = CoroutineScope(SupervisorJob() + context + CoroutineName(name)).launch { block() }
  onTermination {
    onTermination(job)
    runBlocking { withTimeoutOrNull(timeout) { job.join() } }
  }
  return job
}
