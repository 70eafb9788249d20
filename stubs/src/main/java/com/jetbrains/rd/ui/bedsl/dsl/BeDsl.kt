// Stand-in for the host IDE platform's BE-control builders: a combo box over controls, a border around a control.
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeBorderedControl
import com.jetbrains.ide.model.uiautomation.BeComboBox
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeEmptyBorder
import com.jetbrains.rd.util.lifetime.Lifetime

fun <T> combobox(
  lifetime: Lifetime,
  values: List<T>,
  selected: T,
  tooltip: String,
  onSelected: (T) -> Unit,
  toControl: (T) -> BeControl,
): BeComboBox {
  val box = BeComboBox(tooltip)
  box.values.addAll(values.map(toControl))
  box.selected.set(toControl(selected))
  box.selected.change.advise(lifetime) { control ->
    val index = box.values.indexOf(control)
    if (index >= 0) onSelected(values[index])
  }
  return box
}

fun BeControl.withBorder(border: BeEmptyBorder): BeControl = BeBorderedControl(this, border)
