// Replacement of the remote-protocol framework's viewable map: a mutable map that tells its listeners of every
// entry added, removed or replaced.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

open class ViewableMap<K : Any, V : Any>(private val storage: MutableMap<K, V> = LinkedHashMap()) :
  MutableMap<K, V> by storage, ISource<ViewableMap.Event<K, V>> {
  sealed class Event<K, V>(val key: K) {
    class Add<K, V>(key: K, val newValue: V) : Event<K, V>(key)
    class Remove<K, V>(key: K, val oldValue: V) : Event<K, V>(key)
    class Update<K, V>(key: K, val oldValue: V, val newValue: V) : Event<K, V>(key)
  }

  val change = Signal<Event<K, V>>()

  override fun put(key: K, value: V): V? {
    val old = storage.put(key, value)
    change.fire(if (old == null) Event.Add(key, value) else Event.Update(key, old, value))
    return old
  }

  override fun remove(key: K): V? {
    val old = storage.remove(key) ?: return null
    change.fire(Event.Remove(key, old))
    return old
  }

  override fun clear() {
    storage.keys.toList().forEach { remove(it) }
  }

  // The listener hears the present entries as additions, then every change.
  override fun advise(lifetime: Lifetime, handler: (Event<K, V>) -> Unit) {
    if (!lifetime.isAlive) return
    change.advise(lifetime, handler)
    storage.toMap().forEach { (k, v) -> handler(Event.Add(k, v)) }
  }
}
