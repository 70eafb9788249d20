// Replacement of the remote-protocol framework's flowInto: keeps a target equal to a source for a lifetime.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

fun <T> IPropertyView<T>.flowInto(lifetime: Lifetime, target: IProperty<T>) {
  advise(lifetime) { target.set(it) }
}

// Every entry of the source appears in the target, changed by [transform], and leaves it with the source entry.
fun <K : Any, V : Any, V2 : Any> IViewableMap<K, V>.flowInto(
  lifetime: Lifetime,
  target: IViewableMap<K, V2>,
  transform: (V) -> V2,
) {
  view(lifetime) { entryLifetime, key, value ->
    target[key] = transform(value)
    entryLifetime.onTermination { target.remove(key) }
  }
}
