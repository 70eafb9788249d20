package com.jetbrains.thinclient.options

import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.ex.HierarchicalConfigurable
import javax.swing.JComponent

/** A backend page with a local child page added under it: the child's settings go with the parent's. */
class ThinClientCompositeConfigurableWrapper(private val parent: HierarchicalConfigurable, private val child: Configurable)
  : HierarchicalConfigurable, RemoteConfigurableMarker {
  override fun getDisplayName(): String = parent.displayName

  override fun getParentId(): String? = parent.parentId

  override fun addChild(configurable: Configurable?): HierarchicalConfigurable =
    configurable?.let { ThinClientCompositeConfigurableWrapper(this, it) } ?: this

  override fun createComponent(): JComponent? = parent.createComponent()

  override fun isModified(): Boolean = parent.isModified || child.isModified

  override fun apply() {
    parent.apply()
    child.apply()
  }

  override fun reset() {
    parent.reset()
    child.reset()
  }

  override fun disposeUIResources() {
    parent.disposeUIResources()
    child.disposeUIResources()
  }
}
