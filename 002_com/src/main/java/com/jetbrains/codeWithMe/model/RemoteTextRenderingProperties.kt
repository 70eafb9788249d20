package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.platform.codeWithMe.lux.LxTextAntiAliasing

class RemoteTextRenderingProperties(
  val uiAntiAliasing: LxTextAntiAliasing,
  val uiFractionalMetrics: Boolean,
  val editorAntiAliasing: LxTextAntiAliasing,
  val editorFractionalMetrics: Boolean,
  val fontMetrics: List<FontMetrics>,
)
