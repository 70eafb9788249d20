// Stand-in for the host IDE platform's JBLoadingPanel: a panel that shows it is loading until told to stop.
package com.intellij.ui.components

import com.intellij.openapi.Disposable
import java.awt.BorderLayout
import java.awt.LayoutManager
import javax.swing.JPanel

open class JBLoadingPanel(manager: LayoutManager?, parent: Disposable) : JPanel(BorderLayout()) {
  val contentPanel = JPanel(manager)

  var isLoading: Boolean = false
    private set

  init {
    add(contentPanel, BorderLayout.CENTER)
  }

  fun startLoading() {
    isLoading = true
  }

  fun stopLoading() {
    isLoading = false
  }
}
