// Stand-in for the host IDE platform's generated protocol model RdPopupMenuModelItems: the items of a menu.
package com.jetbrains.ide.model.popups

data class RdPopupMenuModelItems(val items: List<RdPopupMenuModelItem>, val selectedIndex: Int, val version: Int)
