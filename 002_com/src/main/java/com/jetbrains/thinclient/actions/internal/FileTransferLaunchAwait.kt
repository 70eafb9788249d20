package com.jetbrains.thinclient.actions.internal

import java.util.concurrent.CompletableFuture

import kotlinx.coroutines.future.await

/**
 * Suspends the calling coroutine until the transfer launch future completes.
 */
internal suspend fun CompletableFuture<Unit>.await() {
    await()
}
