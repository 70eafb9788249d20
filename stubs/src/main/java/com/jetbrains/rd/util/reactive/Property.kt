// Replacement of the remote-protocol framework's signals and properties: they hold values and call their
// listeners for the life of the lifetime each listener was given with.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.CopyOnWriteArrayList

interface ISource<out T> {
  fun advise(lifetime: Lifetime, handler: (T) -> Unit)
}

interface ISignal<T> : ISource<T> {
  fun fire(value: T)
}

open class Signal<T> : ISignal<T> {
  private val listeners = CopyOnWriteArrayList<(T) -> Unit>()

  override fun fire(value: T) {
    listeners.forEach { it(value) }
  }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (!lifetime.isAlive) return
    listeners.add(handler)
    lifetime.onTermination { listeners.remove(handler) }
  }
}

fun ISignal<Unit>.fire() = fire(Unit)

interface IPropertyView<out T> : ISource<T> {
  val value: T
  val change: ISource<T>
}

interface IProperty<T> : IPropertyView<T> {
  override var value: T
  fun set(newValue: T) {
    value = newValue
  }
}

open class Property<T>(initial: T) : IProperty<T> {
  override val change = Signal<T>()

  override var value: T = initial
    set(newValue) {
      if (field == newValue) return
      field = newValue
      change.fire(newValue)
    }

  // The listener hears the current value at once, then every change.
  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (!lifetime.isAlive) return
    change.advise(lifetime, handler)
    handler(value)
  }
}

// A property that may have no value yet; listeners hear it once it has one.
open class OptProperty<T : Any>() : IProperty<T> {
  constructor(initial: T) : this() {
    valueOrNull = initial
  }

  override val change = Signal<T>()

  var valueOrNull: T? = null
    private set

  val hasValue: Boolean get() = valueOrNull != null

  override var value: T
    get() = valueOrNull ?: throw IllegalStateException("OptProperty has no value")
    set(newValue) {
      if (valueOrNull == newValue) return
      valueOrNull = newValue
      change.fire(newValue)
    }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (!lifetime.isAlive) return
    change.advise(lifetime, handler)
    valueOrNull?.let(handler)
  }
}

// A read-only view of the property whose value is the function of this one's, following its changes.
fun <T, R> IPropertyView<T>.map(f: (T) -> R): IPropertyView<R> {
  val source = this
  return object : IPropertyView<R> {
    override val value: R get() = f(source.value)

    override val change: ISource<R> = object : ISource<R> {
      override fun advise(lifetime: Lifetime, handler: (R) -> Unit) {
        source.change.advise(lifetime) { handler(f(it)) }
      }
    }

    override fun advise(lifetime: Lifetime, handler: (R) -> Unit) {
      source.advise(lifetime) { handler(f(it)) }
    }
  }
}
