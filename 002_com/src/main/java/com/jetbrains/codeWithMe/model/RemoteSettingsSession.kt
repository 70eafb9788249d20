package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.ViewableMap

/** The settings pages the client has open with the backend. */
class RemoteSettingsSession {
  val configurablesModels = ViewableMap<String, ConfigurableModel>()
}
