// Replacement of the remote-protocol framework's one-shot listener: hears the first value only.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

fun <T> ISource<T>.adviseOnce(lifetime: Lifetime, handler: (T) -> Unit) {
  val nested = lifetime.createNested()
  advise(nested) { value ->
    if (nested.isAlive) {
      nested.terminate()
      handler(value)
    }
  }
}
