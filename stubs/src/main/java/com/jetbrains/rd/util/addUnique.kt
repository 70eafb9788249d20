// Replacement of the remote-protocol framework's addUnique: adds a value for the life of a lifetime.
package com.jetbrains.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime

fun <T> MutableCollection<T>.addUnique(lifetime: Lifetime, value: T) {
  if (lifetime.isAlive) {
    require(!contains(value)) { "Value already exists: $value" }
    add(value)
    lifetime.onTermination { remove(value) }
  }
}
