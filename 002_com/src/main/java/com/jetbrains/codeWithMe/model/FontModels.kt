package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.platform.codeWithMe.lux.LxTextAntiAliasing
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal

enum class FontType { UI, Editor, Monospaced }

data class FontMetricsKey(
  val fontType: FontType,
  val style: Int,
  val fontSize: Float,
  val monitorScale: Float,
  val antiAliasing: LxTextAntiAliasing,
  val fractionalMetrics: Boolean,
)

class CharacterAdvances(val codePointAdvances: FloatArray, val chineseCodePointWidth: Float, val koreanCodePointWidth: Float)

class FontMetrics(val key: FontMetricsKey, val characterAdvances: CharacterAdvances)

class RemoteTextRenderingProperties(
  val uiAntiAliasing: LxTextAntiAliasing,
  val uiFractionalMetrics: Boolean,
  val editorAntiAliasing: LxTextAntiAliasing,
  val editorFractionalMetrics: Boolean,
  val fontMetrics: List<FontMetrics>,
)

/** The client's side of a host's remote control: how the client renders text. */
class RemoteControlSession {
  val textRenderingProperties = Property<RemoteTextRenderingProperties?>(null)
  val additionalFontMetrics = Signal<List<FontMetrics>>()
}
