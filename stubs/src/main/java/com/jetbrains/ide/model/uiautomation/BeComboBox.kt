// Stand-in for the host IDE platform's generated protocol model BeComboBox: a non-editable combo box.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableList

class BeComboBox(val tooltip: String) : BeControlWithValidationOnProperty() {
  val values = ViewableList<BeControl>()
  val selected = Property<BeControl?>(null)
}
