// Replacement of the remote-protocol framework's Protocol: keeps one instance of each extension model.
package com.jetbrains.rd.framework

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

class Protocol(override val name: String) : IProtocol {
  private val extensions = ConcurrentHashMap<KClass<*>, Any>()

  override fun <T : Any> getOrCreateExtension(clazz: KClass<T>, create: () -> T): T =
    clazz.java.cast(extensions.computeIfAbsent(clazz) { create() })
}
