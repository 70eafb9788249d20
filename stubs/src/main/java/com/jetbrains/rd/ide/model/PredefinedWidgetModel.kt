// Stand-in for the host IDE platform's generated protocol model PredefinedWidgetModel: a status-bar widget by id.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Property

class PredefinedWidgetModel(id: String) {
  val id = Property(id)
}
