package com.jetbrains.rdserver.ui.converters

import com.intellij.ide.plugins.PluginXml
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.Component

/**
 * Turns a Swing component of one kind into the BE control a client shows, and keeps the two in step.
 */
interface RdConverter<C : Component> {
  fun convert(component: C, trackOptions: TrackOptions, lifetime: Lifetime): BeControl

  companion object {
    private const val TAG = "rdConverter"

    private val converters: List<Pair<Class<*>, RdConverter<Component>>> by lazy {
      val xml = PluginXml.getInstance()
      xml.attributes(TAG, "componentClass").map { componentClass ->
        val implementation = xml.find(TAG, "componentClass", componentClass).getAttribute("implementation")
        @Suppress("UNCHECKED_CAST")
        Class.forName(componentClass) to (Class.forName(implementation).getDeclaredConstructor().newInstance() as RdConverter<Component>)
      }
    }

    /** The converter registered for the nearest class of the component. */
    fun find(component: Component): RdConverter<Component>? {
      var cls: Class<*>? = component.javaClass
      while (cls != null) {
        converters.firstOrNull { it.first == cls }?.let { return it.second }
        cls = cls.superclass
      }
      return null
    }
  }
}
