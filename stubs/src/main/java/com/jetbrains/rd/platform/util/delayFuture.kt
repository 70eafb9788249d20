// Stand-in for the host IDE platform's delayFuture: a future that completes after the given time.
package com.jetbrains.rd.platform.util

import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

fun delayFuture(duration: Duration): CompletableFuture<Unit> =
  CompletableFuture.supplyAsync({ Unit }, CompletableFuture.delayedExecutor(duration.toMillis(), TimeUnit.MILLISECONDS))
