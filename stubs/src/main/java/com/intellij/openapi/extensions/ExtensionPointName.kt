// Stand-in for the host IDE platform's ExtensionPointName: the implementations registered for an extension point in
// the plugin descriptor (its name less the default namespace of the descriptor block), created once each (a Kotlin
// object is its one instance), then those registered at run time.
package com.intellij.openapi.extensions

import com.intellij.ide.plugins.PluginXml
import com.jetbrains.rd.util.lifetime.Lifetime
import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.function.Predicate

open class ExtensionPointName<T : Any>(val name: String) {
  private val registered = CopyOnWriteArrayList<T>()

  val extensionList: List<T>
    get() = implementations().map { create(it, emptyArray()) } + registered

  fun findFirstSafe(predicate: Predicate<in T>): T? = extensionList.firstOrNull { predicate.test(it) }

  // Adds an extension for the life of the lifetime
  fun registerExtension(extension: T, lifetime: Lifetime) {
    registered.add(extension)
    lifetime.onTermination { registered.remove(extension) }
  }

  protected fun implementations(): List<String> =
    PluginXml.getInstance().extensionAttributes(name, "implementation")

  @Suppress("UNCHECKED_CAST")
  protected fun create(implementation: String, args: Array<Any>): T = instances.computeIfAbsent(implementation to args.toList()) {
    val cls = Class.forName(implementation)
    val objectInstance = cls.declaredFields.firstOrNull { it.name == "INSTANCE" && it.type == cls && Modifier.isStatic(it.modifiers) }
    if (objectInstance != null) return@computeIfAbsent objectInstance.get(null)
    val constructor = cls.declaredConstructors.first { it.parameterCount == args.size }
    constructor.isAccessible = true
    constructor.newInstance(*args)
  } as T

  private companion object {
    val instances = ConcurrentHashMap<Pair<String, List<Any>>, Any>()
  }
}
