// Stand-in for the host IDE platform's generated protocol model of a client's popups: those shown, by id.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.ViewableMap

class BePopupsModel {
  val activePopups = ViewableMap<Int, BeAbstractPopup>()
}
