// Stand-in for the host IDE platform's UIUtil: small Swing helpers and client properties that mark a component
// showing or give it a foster parent.
package com.intellij.util.ui

import javax.swing.JComponent
import com.intellij.util.containers.JBIterable
import java.awt.Color
import java.awt.Component
import java.awt.Container
import java.awt.Cursor
import java.awt.Font
import javax.swing.SwingUtilities

object UIUtil {
  @JvmStatic
  fun getLabelDisabledForeground(): Color = Color.GRAY

  @JvmStatic
  fun isUnderDarcula(): Boolean = false

  @JvmStatic
  fun getCssFontDeclaration(font: Font, foreground: Color?, linkColor: Color?, liImg: String?): String {
    var css = "<style>body, div, td, p {font-family: " + font.family + "; font-size: " + font.size + "pt;"
    if (foreground != null) css += " color: #" + Integer.toHexString(foreground.rgb and 0xFFFFFF) + ";"
    css += "}"
    if (linkColor != null) css += " a {color: #" + Integer.toHexString(linkColor.rgb and 0xFFFFFF) + ";}"
    return "$css</style>"
  }

  @JvmStatic
  fun markAsShowing(component: JComponent, value: Boolean) {
    component.putClientProperty("UIUtil.markAsShowing", if (value) true else null)
  }

  @JvmStatic
  fun setFosterParent(component: JComponent, parent: Component?) {
    component.putClientProperty("UIUtil.fosterParent", parent)
  }

  @JvmStatic
  fun setCursor(component: Component, cursor: Cursor?) {
    component.cursor = cursor
  }

  @JvmStatic
  fun invokeLaterIfNeeded(runnable: Runnable) {
    if (SwingUtilities.isEventDispatchThread()) runnable.run() else SwingUtilities.invokeLater(runnable)
  }

  @JvmStatic
  fun getFontWithFallback(font: Font): Font = font

  @JvmStatic
  fun toAlpha(color: Color, alpha: Int): Color = Color(color.red, color.green, color.blue, alpha.coerceIn(0, 255))

  @JvmStatic
  fun layoutRecursively(component: Component) {
    if (component is Container) {
      component.doLayout()
      component.components.forEach { layoutRecursively(it) }
    }
  }

  @JvmStatic
  fun uiTraverser(root: Component?): Traverser = Traverser(root)

  class Traverser(private val root: Component?) {
    fun preOrderDfsTraversal(): JBIterable<Component> = JBIterable(Iterable {
      sequence {
        val stack = ArrayDeque<Component>()
        root?.let { stack.addLast(it) }
        while (stack.isNotEmpty()) {
          val next = stack.removeLast()
          yield(next)
          if (next is Container) next.components.reversed().forEach { stack.addLast(it) }
        }
      }.iterator()
    })
  }
}
