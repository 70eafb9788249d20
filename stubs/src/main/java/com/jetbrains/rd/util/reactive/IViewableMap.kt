// Replacement of the remote-protocol framework's viewable map: a mutable map that tells its listeners of every key
// added, updated or removed; a view gives each entry a lifetime that ends when the entry goes.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

interface IViewableMap<K : Any, V : Any> : MutableMap<K, V>, ISource<IViewableMap.Event<K, V>> {
  sealed class Event<K, V>(val key: K) {
    class Add<K, V>(key: K, val newValue: V) : Event<K, V>(key)
    class Update<K, V>(key: K, val oldValue: V, val newValue: V) : Event<K, V>(key)
    class Remove<K, V>(key: K, val oldValue: V) : Event<K, V>(key)
  }

  fun view(lifetime: Lifetime, handler: (Lifetime, Map.Entry<K, V>) -> Unit) {
    val entryLifetimes = HashMap<K, LifetimeDefinition>()
    advise(lifetime) { event ->
      entryLifetimes.remove(event.key)?.terminate()
      val value = when (event) {
        is Event.Add -> event.newValue
        is Event.Update -> event.newValue
        is Event.Remove -> null
      }
      if (value != null) {
        val entryLifetime = lifetime.createNested()
        entryLifetimes[event.key] = entryLifetime
        handler(entryLifetime, java.util.AbstractMap.SimpleImmutableEntry(event.key, value))
      }
    }
  }

  fun view(lifetime: Lifetime, handler: (Lifetime, K, V) -> Unit) =
    view(lifetime) { entryLifetime, entry: Map.Entry<K, V> -> handler(entryLifetime, entry.key, entry.value) }
}
