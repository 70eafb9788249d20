package com.jetbrains.rdserver.status

import com.intellij.openapi.wm.WidgetPresentation

class BackendStatusBarHostUpdateFrom2(private val presentation: WidgetPresentation) {
    suspend operator fun invoke(): String? {
        val orElse = presentation.getTooltipText()

        return orElse
    }
}
