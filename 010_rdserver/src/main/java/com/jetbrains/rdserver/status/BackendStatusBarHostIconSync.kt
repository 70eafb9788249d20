/*
 * Mirrors an icon widget's changing icon into the presentation model, handing each new distinct
 * icon to BackendStatusBarHostIconUpdate.
 */
package com.jetbrains.rdserver.status

import com.intellij.openapi.wm.IconWidgetPresentation
import com.intellij.openapi.wm.WidgetPresentation
import com.jetbrains.rd.ide.model.PredefinedWidgetModel
import com.jetbrains.rd.ide.model.WidgetPresentationModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class BackendStatusBarHostIconSync(private val presentation: WidgetPresentation, private val presentationModel: WidgetPresentationModel, private val widgetModel: PredefinedWidgetModel) {
    /**
     * Suspends for as long as the icon flow runs. The cast throws if presentation is not an
     * IconWidgetPresentation, and collectLatest cancels a pending update once a newer icon
     * arrives.
     */
    suspend operator fun invoke() {
        (presentation as IconWidgetPresentation).icon().distinctUntilChanged().collectLatest { value ->
            BackendStatusBarHostIconUpdate(presentationModel, widgetModel).invoke(value)
        }
    }
}
