package com.jetbrains.rdserver.status

import com.intellij.openapi.wm.WidgetPresentation

class BackendStatusBarHostTooltipText(private val presentation: WidgetPresentation) {
    suspend operator fun invoke(): String? {
        val orElse = presentation.getTooltipText()

        return orElse
    }
}
