// Stand-in for the host IDE platform's lifetime coroutine launchers: background work on the default pool, UI work on
// Swing's event thread.
package com.intellij.openapi.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.intellij.openapi.application.EDT

fun Lifetime.launchNonUrgentBackground(block: suspend CoroutineScope.() -> Unit): Job =
  coroutineScope.launch(Dispatchers.Default, block = block)

fun CoroutineScope.launchChildOnUi(block: suspend CoroutineScope.() -> Unit): Job =
  launch(Dispatchers.EDT, block = block)
