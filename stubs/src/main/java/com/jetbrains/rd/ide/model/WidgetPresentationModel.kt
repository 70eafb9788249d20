// Stand-in for the host IDE platform's generated protocol model WidgetPresentationModel: widget icons by widget id.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Property

class WidgetPresentationModel {
  val icons = Property<Map<String, IconModel?>>(emptyMap())
}
