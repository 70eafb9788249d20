// Replacement of the remote-protocol framework's viewable map: a map whose viewers see each entry for as long as it is
// in the map.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

open class ViewableMap<K : Any, V : Any> {
  private val entries = LinkedHashMap<K, Pair<V, MutableList<LifetimeDefinition>>>()
  private val viewers = ArrayList<Pair<Lifetime, (Lifetime, K, V) -> Unit>>()

  @Synchronized
  operator fun set(key: K, value: V) {
    remove(key)
    val lifetimes = ArrayList<LifetimeDefinition>()
    entries[key] = value to lifetimes
    viewers.forEach { (lifetime, viewer) -> showTo(lifetime, viewer, key, value, lifetimes) }
  }

  @Synchronized
  fun remove(key: K): V? = entries.remove(key)?.let { (value, lifetimes) -> lifetimes.forEach { it.terminate() }; value }

  @Synchronized
  operator fun get(key: K): V? = entries[key]?.first

  /** The viewer sees every entry now in the map and every one put later, each with a lifetime that ends when the
   * entry leaves the map or the given lifetime ends. */
  @Synchronized
  fun view(lifetime: Lifetime, viewer: (Lifetime, K, V) -> Unit) {
    if (!lifetime.isAlive) return
    val entry = lifetime to viewer
    viewers.add(entry)
    lifetime.onTermination { synchronized(this) { viewers.remove(entry) } }
    entries.forEach { (key, pair) -> showTo(lifetime, viewer, key, pair.first, pair.second) }
  }

  private fun showTo(lifetime: Lifetime, viewer: (Lifetime, K, V) -> Unit, key: K, value: V, lifetimes: MutableList<LifetimeDefinition>) {
    val nested = lifetime.createNested()
    lifetimes.add(nested)
    viewer(nested, key, value)
  }
}
