// Stand-in for the host IDE platform's generated protocol model Solution: a project opened for a client, holding the extension models bound to it.
package com.jetbrains.rd.ide.model

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

class Solution(val name: String) {
  val solutionLifecycle: SolutionLifecycleModel = SolutionLifecycleModel()

  private val extensions = ConcurrentHashMap<KClass<*>, Any>()

  fun <T : Any> getOrCreateExtension(clazz: KClass<T>, create: () -> T): T =
    clazz.java.cast(extensions.computeIfAbsent(clazz) { create() })
}
