// Stand-in for the host IDE platform's BorderLayoutPanel: a border-layout panel with helpers.
package com.intellij.util.ui.components

import java.awt.BorderLayout
import java.awt.Component
import javax.swing.JPanel

open class BorderLayoutPanel : JPanel(BorderLayout()) {
  fun addToTop(component: Component): BorderLayoutPanel {
    add(component, BorderLayout.NORTH)
    return this
  }
}
