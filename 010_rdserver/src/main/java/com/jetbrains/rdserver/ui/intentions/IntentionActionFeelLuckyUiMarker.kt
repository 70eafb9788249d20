package com.jetbrains.rdserver.ui.intentions

import com.intellij.codeInsight.intention.IntentionAction
import com.jetbrains.rdserver.ui.feelLuckUi.FeelLuckyUiMarker

/**
 * The interaction of a client choosing an intention from its Alt+Enter menu.
 */
class IntentionActionFeelLuckyUiMarker private constructor(val action: IntentionAction) : FeelLuckyUiMarker {
  companion object {
    fun createToken(action: IntentionAction): IntentionActionFeelLuckyUiMarker = IntentionActionFeelLuckyUiMarker(action)
  }
}
