// Stand-in for the host IDE platform's SettingsEditor: the settings dialog's editor, which selects pages.
package com.intellij.openapi.options.newEditor

import com.intellij.openapi.options.Configurable
import javax.swing.JPanel

open class SettingsEditor : JPanel() {
  var selected: Configurable? = null
    private set

  fun select(configurable: Configurable?) {
    selected = configurable
  }
}
