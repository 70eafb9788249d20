package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal

/** The client's side of a host's remote control: how the client renders text. */
class RemoteControlSession {
  val textRenderingProperties = Property<RemoteTextRenderingProperties?>(null)
  val additionalFontMetrics = Signal<List<FontMetrics>>()
}
