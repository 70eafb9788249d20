// Stand-in for the host IDE platform's generated protocol model RdPopupMenuModel: a popup menu a client shows.
package com.jetbrains.ide.model.popups

import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.Property

class RdPopupMenuModel(
  val initialItems: List<RdPopupMenuModelItem>,
  val context: RdPopupWindowContext,
  val title: String?,
  val isSpeedSearchEnabled: Boolean,
  val closeOnExecute: Boolean,
) {
  val items = Property<RdPopupMenuModelItems?>(null)
  val executeItem = RdCall<Int, Boolean>()
  val previewItem = RdCall<Int, RdIntentionPreviewInfo?>()
  val expandSubmenu = Property<RdExpandSubmenuRequest?>(null)
  val isPrepared = Property(false)
}
