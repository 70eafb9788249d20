// Stand-in for the host IDE platform's ConverterStorage: the host components a client's controls stand for, by id.
package com.jetbrains.rd.ui.bindable

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.BeAbstractPopup
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.Component
import java.util.IdentityHashMap
import java.util.concurrent.atomic.AtomicInteger

class ConverterStorage {
  private val ids = IdentityHashMap<Any, Int>()
  private val components = HashMap<Int, Any>()
  private val counter = AtomicInteger()

  fun storeComponent(component: Any, model: Any, lifetime: Lifetime): Int {
    val id = synchronized(this) {
      counter.incrementAndGet().also {
        ids[component] = it
        components[it] = component
      }
    }
    (model as? BeAbstractPopup)?.dataId?.set(id)
    lifetime.onTermination {
      synchronized(this) {
        ids.remove(component)
        components.remove(id)
      }
    }
    return id
  }

  fun tryGetComponentByDataId(id: Int): Any? = synchronized(this) { components[id] }

  fun idOf(component: Any): Int? = synchronized(this) { ids[component] }

  companion object {
    fun getInstance(session: ClientAppSession): ConverterStorage = session.getService(ConverterStorage::class.java)

    fun getComponentId(component: Component?, session: ClientAppSession): Int? =
      component?.let { getInstance(session).idOf(it) }
  }
}
