// Replacement of the remote-protocol framework's IProtocol: one connection's protocol, holding the extension models
// bound to it.
package com.jetbrains.rd.framework

import kotlin.reflect.KClass

interface IProtocol {
  val name: String

  fun <T : Any> getOrCreateExtension(clazz: KClass<T>, create: () -> T): T
}
