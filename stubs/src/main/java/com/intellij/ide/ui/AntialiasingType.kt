// Stand-in for the host IDE platform's AntialiasingType: the text antialiasing hint in use.
package com.intellij.ide.ui

import java.awt.RenderingHints

object AntialiasingType {
  @JvmStatic
  fun getKeyForCurrentScope(inEditor: Boolean): Any? = RenderingHints.VALUE_TEXT_ANTIALIAS_ON
}
