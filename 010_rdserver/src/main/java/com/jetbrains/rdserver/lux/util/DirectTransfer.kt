package com.jetbrains.rdserver.lux.util

import java.awt.Component
import javax.swing.JComponent

/** Client property of the root component of a window shown to a client through remote UI. */
const val DIRECT_TRANSFER_KEY: String = "Lux.directTransfer"

/** Whether the component is inside a window shown to a client through remote UI. */
fun isUnderDirectTransfer(component: Component): Boolean =
  generateSequence(component) { it.parent }.any { (it as? JComponent)?.getClientProperty(DIRECT_TRANSFER_KEY) == true }
