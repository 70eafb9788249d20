package com.jetbrains.thinclient.lux.swing

import java.awt.LayoutManager
import javax.swing.JPanel

/** The Swing panel that shows a remote panel on the client. */
open class LuxFrontendPanel(val luxId: Long, layout: LayoutManager? = null) : JPanel(layout) {
  /** Hears the values a remote panel's adapter receives and sends. */
  interface LuxComponentSignalListener {
    fun signalReceived(name: String, value: Any?)

    fun signalSent(name: String, value: Any?)
  }
}
