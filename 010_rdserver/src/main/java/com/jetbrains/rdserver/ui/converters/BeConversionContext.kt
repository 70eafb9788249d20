package com.jetbrains.rdserver.ui.converters

/**
 * Where a component is converted for: a dialog or tool window built of BE controls, or remote UI (Lux).
 */
enum class BeConversionContext {
  DEFAULT,
  LUX
}
