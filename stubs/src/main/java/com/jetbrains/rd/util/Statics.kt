// Replacement of the remote-protocol framework's Statics: a stack of process-wide values per type; the top one is
// in force until closed.
package com.jetbrains.rd.util

import java.io.Closeable
import kotlin.reflect.KClass

class Statics<T : Any>(private val kclass: KClass<T>) {
  val stack: MutableList<T> get() = stacks.getOrPut(kclass) { ArrayList() } as MutableList<T>

  val value: T? get() = synchronized(stacks) { stack.lastOrNull() }

  fun push(value: T): Closeable {
    synchronized(stacks) { stack.add(value) }
    return Closeable { synchronized(stacks) { stack.remove(value) } }
  }

  companion object {
    private val stacks = HashMap<KClass<*>, MutableList<Any>>()
  }
}

inline fun <reified T : Any> Statics(): Statics<T> = Statics(T::class)
