// Replacement of the remote-protocol framework's ViewableMap: a map in insertion order that fires an event for
// every change.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

open class ViewableMap<K : Any, V : Any> : AbstractMutableMap<K, V>(), IViewableMap<K, V> {
  private val storage = LinkedHashMap<K, V>()
  private val changes = Signal<IViewableMap.Event<K, V>>()

  override val entries: MutableSet<MutableMap.MutableEntry<K, V>> get() = storage.entries

  override fun put(key: K, value: V): V? {
    val old = storage.put(key, value)
    when {
      old == null -> changes.fire(IViewableMap.Event.Add(key, value))
      old != value -> changes.fire(IViewableMap.Event.Update(key, old, value))
    }
    return old
  }

  override fun remove(key: K): V? {
    val old = storage.remove(key) ?: return null
    changes.fire(IViewableMap.Event.Remove(key, old))
    return old
  }

  override fun clear() {
    storage.keys.toList().forEach { remove(it) }
  }

  // The listener hears the present entries as additions, then every change.
  override fun advise(lifetime: Lifetime, handler: (IViewableMap.Event<K, V>) -> Unit) {
    if (!lifetime.isAlive) return
    changes.advise(lifetime, handler)
    storage.toList().forEach { (k, v) -> handler(IViewableMap.Event.Add(k, v)) }
  }
}
