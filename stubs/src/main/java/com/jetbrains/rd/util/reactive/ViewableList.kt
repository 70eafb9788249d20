// Replacement of the remote-protocol framework's viewable list: a mutable list that tells its listeners of every
// element added, removed or replaced.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

interface IViewableList<V : Any> : MutableList<V>, ISource<IViewableList.Event<V>> {
  sealed class Event<V>(val index: Int) {
    class Add<V>(index: Int, val newValue: V) : Event<V>(index)
    class Remove<V>(index: Int, val oldValue: V) : Event<V>(index)
    class Update<V>(index: Int, val oldValue: V, val newValue: V) : Event<V>(index)
  }
}

open class ViewableList<V : Any>(private val storage: MutableList<V> = ArrayList()) :
  java.util.AbstractList<V>(), IViewableList<V> {
  private val changes = Signal<IViewableList.Event<V>>()

  override val size: Int get() = storage.size

  override fun get(index: Int): V = storage[index]

  override fun add(index: Int, element: V) {
    storage.add(index, element)
    changes.fire(IViewableList.Event.Add(index, element))
  }

  override fun removeAt(index: Int): V {
    val old = storage.removeAt(index)
    changes.fire(IViewableList.Event.Remove(index, old))
    return old
  }

  override fun set(index: Int, element: V): V {
    val old = storage.set(index, element)
    changes.fire(IViewableList.Event.Update(index, old, element))
    return old
  }

  // The listener hears the present elements as additions, then every change.
  override fun advise(lifetime: Lifetime, handler: (IViewableList.Event<V>) -> Unit) {
    if (!lifetime.isAlive) return
    changes.advise(lifetime, handler)
    storage.toList().forEachIndexed { i, v -> handler(IViewableList.Event.Add(i, v)) }
  }
}
