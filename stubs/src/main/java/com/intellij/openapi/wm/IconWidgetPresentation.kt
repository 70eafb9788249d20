// Stand-in for the host IDE platform's IconWidgetPresentation: a status-bar widget shown as an icon that may change.
package com.intellij.openapi.wm

import kotlinx.coroutines.flow.Flow
import javax.swing.Icon

interface IconWidgetPresentation : WidgetPresentation {
  fun icon(): Flow<Icon?>
}
