// Stand-in for the host IDE platform's WidgetPresentation: what a status-bar widget shows.
package com.intellij.openapi.wm

interface WidgetPresentation {
  suspend fun getTooltipText(): String? = null

  suspend fun getShortcutText(): String? = null
}
