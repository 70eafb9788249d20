// Replacement of the remote-protocol framework's IProtocol: one connection's protocol, holding the extension models
// bound to it, created once per model class.
package com.jetbrains.rd.framework

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlin.reflect.KClass

interface IProtocol {
  val name: String

  val lifetime: Lifetime get() = Lifetime.Eternal

  fun <T : Any> getOrCreateExtension(clazz: KClass<T>, create: () -> T): T
}

inline fun <reified T : Any> IProtocol.getOrCreateExtension(noinline create: () -> T): T = getOrCreateExtension(T::class, create)
