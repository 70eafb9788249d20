/*
 * Pushes one icon, possibly null, into the presentation model for the widget named by
 * widgetModel's id.
 */
package com.jetbrains.rdserver.status

import com.intellij.openapi.application.EDT
import com.jetbrains.rd.ide.model.PredefinedWidgetModel
import com.jetbrains.rd.ide.model.WidgetPresentationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackendStatusBarHostIconUpdate(private val presentationModel: WidgetPresentationModel, private val widgetModel: PredefinedWidgetModel) {
    suspend operator fun invoke(icon: javax.swing.Icon?) {
        // The model update runs on the Swing event dispatch thread, and the caller suspends until
        // it finishes.
        withContext(Dispatchers.EDT) {
            presentationModel.updateWidget(widgetModel.id.value, icon)
        }
    }
}
