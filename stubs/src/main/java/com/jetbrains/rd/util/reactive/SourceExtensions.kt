// Replacement of the remote-protocol framework's listener helpers on sources and properties.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.Maybe
import com.jetbrains.rd.util.lifetime.Lifetime

// The listener hears each value with the one before it (None for the first).
fun <T> ISource<T>.adviseWithPrev(lifetime: Lifetime, handler: (prev: Maybe<T>, cur: T) -> Unit) {
  var prev: Maybe<T> = Maybe.None
  advise(lifetime) { cur ->
    val old = prev
    prev = Maybe.Just(cur)
    handler(old, cur)
  }
}

fun <T : Any> ISource<T?>.adviseNotNull(lifetime: Lifetime, handler: (T) -> Unit) {
  advise(lifetime) { if (it != null) handler(it) }
}
