// Stand-in for the host IDE platform's generated protocol model RdPopupSubmenuModel: an expanded submenu.
package com.jetbrains.ide.model.popups

import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.Property

class RdPopupSubmenuModel(val title: String?, val isSpeedSearchEnabled: Boolean, val closeOnExecute: Boolean) {
  val items = Property<RdPopupMenuModelItems?>(null)
  val executeItem = RdCall<Int, Boolean>()
  val isPrepared = Property(false)
}
