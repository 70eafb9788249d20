package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.OptProperty

/** The content the client asks the backend to fill. */
class ConfigurableComponent {
  val content = OptProperty<ConfigurableComponentContent>()
}
