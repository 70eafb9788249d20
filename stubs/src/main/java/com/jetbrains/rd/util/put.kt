// Replacement of the remote-protocol framework's map helper: an entry present for a lifetime.
package com.jetbrains.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.ViewableMap

fun <K : Any, V : Any> ViewableMap<K, V>.put(lifetime: Lifetime, key: K, value: V) {
  set(key, value)
  lifetime.onTermination { if (get(key) === value) remove(key) }
}
