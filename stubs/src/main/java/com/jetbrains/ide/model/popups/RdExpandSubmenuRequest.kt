// Stand-in for the host IDE platform's generated protocol model of a client's request to expand a submenu.
package com.jetbrains.ide.model.popups

import com.jetbrains.rd.util.reactive.Property

class RdExpandSubmenuRequest(val expandedItem: Int) {
  val submenu = Property<RdPopupSubmenuModel?>(null)
}
