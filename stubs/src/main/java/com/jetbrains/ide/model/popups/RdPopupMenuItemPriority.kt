// Stand-in for the host IDE platform's generated protocol model RdPopupMenuItemPriority.
package com.jetbrains.ide.model.popups

enum class RdPopupMenuItemPriority { TOP, HIGH, NORMAL, LOW, BOTTOM }
