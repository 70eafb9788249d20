// Stand-in for the host IDE platform's writeIntentReadAction: runs the action under the write-intent lock (one
// lock here).
package com.intellij.openapi.application

private val writeIntentLock = Any()

fun <T> writeIntentReadAction(action: () -> T): T = synchronized(writeIntentLock) { action() }
