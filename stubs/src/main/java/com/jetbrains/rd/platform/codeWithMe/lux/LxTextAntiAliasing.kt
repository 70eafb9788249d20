// Stand-in for the host IDE platform's remote-UI names of the text antialiasing hints.
package com.jetbrains.rd.platform.codeWithMe.lux

import java.awt.RenderingHints

/** The text antialiasing hints as the remote-UI model names them. */
enum class LxTextAntiAliasing(val awtHint: Any) {
  Off(RenderingHints.VALUE_TEXT_ANTIALIAS_OFF),
  On(RenderingHints.VALUE_TEXT_ANTIALIAS_ON),
  Gasp(RenderingHints.VALUE_TEXT_ANTIALIAS_GASP),
  LcdHrgb(RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB),
  Default(RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT),
}
