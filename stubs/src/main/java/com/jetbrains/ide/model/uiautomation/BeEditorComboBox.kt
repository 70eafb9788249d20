// Stand-in for the host IDE platform's generated protocol model BeEditorComboBox: an editable combo box.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableList

class BeEditorComboBox(val editor: BeControl) : BeControlWithValidationOnProperty() {
  val values = ViewableList<BeControl>()
  val selectedIndex = Property(-1)
}
