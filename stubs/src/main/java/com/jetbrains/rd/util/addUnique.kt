// Replacement of the remote-protocol framework's collection helper: an element present for a lifetime.
package com.jetbrains.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime

fun <T> MutableCollection<T>.addUnique(lifetime: Lifetime, element: T) {
  synchronized(this) {
    require(!contains(element))
    add(element)
  }
  lifetime.onTermination { synchronized(this) { remove(element) } }
}
