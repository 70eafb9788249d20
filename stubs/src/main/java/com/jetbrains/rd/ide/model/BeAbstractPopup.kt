// Stand-in for the host IDE platform's generated protocol model BeAbstractPopup: a popup a client shows.
package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeControlSize
import com.jetbrains.ide.model.uiautomation.DialogResult
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal

class BeAbstractPopup(
  val title: String?,
  val context: BePopupPositionContext?,
  val content: BeControl,
  val isModal: Boolean,
  val focusable: Boolean,
) {
  val result = Property<DialogResult?>(null)
  val dataId = OptProperty<Int>()
  val loaded = Signal<Unit>()
  val resize = Signal<BeControlSize>()

  @Volatile
  var isBound: Boolean = false
}
