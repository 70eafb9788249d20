package com.jetbrains.codeWithMe.model

import com.intellij.platform.project.ProjectId
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap

/** A backend settings page as the client lists it. */
class ConfigurableInfo(
  val id: String,
  val displayName: String,
  val description: String?,
  val parentId: String?,
  val children: List<Any>?,
  val isTopComponentProvider: Boolean,
  val weight: Int,
  val projectId: ProjectId?,
  val className: String,
)

/** A child page linked from a page without content of its own. */
class ConfigurableChild(val id: String, val displayName: String)

/** What a page's content is made of. */
sealed class ConfigurableComponentContent

class BeControlConfigurableComponentContent(val beControl: BeControl) : ConfigurableComponentContent()

class EmptyConfigurableComponentContent : ConfigurableComponentContent()

/** The content the client asks the backend to fill. */
class ConfigurableComponent {
  val content = OptProperty<ConfigurableComponentContent>()
}

class TopComponentControllerModel {
  val topLeftComponent = Property<BeControl?>(null)
  val showProgress = Property(false)
  val showProject = Property(false)
}

class TopComponentModel {
  val topComponent = OptProperty<BeControl>()
  val topComponentControllerModel = OptProperty<TopComponentControllerModel>()
}

/** One open settings page shared by the client and the backend. */
class ConfigurableModel(val id: String) {
  val isModified = Property(false)
  val checkIsModified = Signal<Unit>()
  val apply = Signal<Unit>()
  val reset = Signal<Unit>()
  val contentComponent = Property<ConfigurableComponent?>(null)
  val topComponentModel = Property<TopComponentModel?>(null)
}

/** The settings pages the client has open with the backend. */
class RemoteSettingsSession {
  val configurablesModels = ViewableMap<String, ConfigurableModel>()
}
