// Stand-in for the host IDE platform's ActionLink: a link-styled button running an action.
package com.intellij.ui.components

import java.awt.event.ActionEvent
import javax.swing.JButton

open class ActionLink(text: String, perform: (ActionEvent) -> Unit) : JButton(text) {
  init {
    isBorderPainted = false
    isContentAreaFilled = false
    addActionListener { perform(it) }
  }
}
