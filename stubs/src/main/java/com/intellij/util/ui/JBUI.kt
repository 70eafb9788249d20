// Stand-in for the host IDE platform's JBUI: scaled sizes, borders, fonts and theme values, here unscaled.
package com.intellij.util.ui

import java.awt.Font
import javax.swing.UIManager
import java.awt.Dimension
import java.awt.Insets
import javax.swing.BorderFactory
import javax.swing.border.Border

object JBUI {
  @JvmStatic
  fun size(width: Int, height: Int): Dimension = Dimension(width, height)

  object Fonts {
    @JvmStatic
    fun label(): Font = UIManager.getFont("Label.font") ?: Font(Font.DIALOG, Font.PLAIN, 13)

    @JvmStatic
    fun smallFont(): Font = label().let { it.deriveFont(it.size2D - 2f) }
  }

  object Borders {
    @JvmStatic
    fun empty(top: Int, left: Int, bottom: Int, right: Int): Border = BorderFactory.createEmptyBorder(top, left, bottom, right)

    @JvmStatic
    fun emptyTop(offset: Int): Border = empty(offset, 0, 0, 0)
  }

  class JBValue(private val value: Float) {
    val float: Float get() = value
  }

  object CurrentTheme {
    object MainToolbar {
      object Dropdown {
        @JvmStatic
        fun borderInsets(): Insets = Insets(3, 8, 3, 8)
      }

      object Button {
        @JvmStatic
        fun hoverArc(): JBValue = JBValue(8f)
      }
    }
  }
}
