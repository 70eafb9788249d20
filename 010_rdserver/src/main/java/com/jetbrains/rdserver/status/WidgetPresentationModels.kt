package com.jetbrains.rdserver.status

import com.jetbrains.rd.ide.model.WidgetPresentationModel
import com.jetbrains.rd.ui.icons.toModel
import javax.swing.Icon

/**
 * Sends a widget's new icon to the client.
 */
fun WidgetPresentationModel.updateWidget(widgetId: String, icon: Icon?) {
  icons.set(icons.value + (widgetId to icon?.toModel()))
}
