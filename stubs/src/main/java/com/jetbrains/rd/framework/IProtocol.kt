// Replacement of the remote-protocol framework's IProtocol: one side of a connection, holding its bound models.
package com.jetbrains.rd.framework

import com.jetbrains.rd.util.lifetime.Lifetime

interface IProtocol {
  val name: String
  val lifetime: Lifetime

  // Models bound to this protocol, created once per model class.
  val extensions: MutableMap<Class<*>, Any>
}

inline fun <reified T : Any> IProtocol.getOrCreateExtension(create: () -> T): T =
  synchronized(extensions) { extensions.getOrPut(T::class.java, create) as T }
