/*
 * Suspending wrapper that returns the widget presentation's shortcut text, which may be null.
 */
package com.jetbrains.rdserver.status

import com.intellij.openapi.wm.WidgetPresentation

class BackendStatusBarHostShortcutText(private val presentation: WidgetPresentation) {
    suspend operator fun invoke(): String? {
        return presentation.getShortcutText()
    }
}
