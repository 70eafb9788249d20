/*
 * Suspending wrapper that returns the widget presentation's tooltip text, which may be null.
 */
package com.jetbrains.rdserver.status

import com.intellij.openapi.wm.WidgetPresentation

class BackendStatusBarHostTooltipText(private val presentation: WidgetPresentation) {
    suspend operator fun invoke(): String? {
        return presentation.getTooltipText()
    }
}
