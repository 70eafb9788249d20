package com.jetbrains.rdserver.ui.feelLuckUi

import com.intellij.openapi.client.ClientAppSession

/**
 * Per-client service: runs code on behalf of one client interaction at a time, so that UI shown meanwhile is known
 * to answer that interaction; and lets component popups be created while it allows them.
 */
class BackendFeelLuckyUiHelper(private val session: ClientAppSession) {
  private val currentMarker = ThreadLocal<FeelLuckyUiMarker?>()
  private val popupsAllowed = ThreadLocal.withInitial { 0 }

  val marker: FeelLuckyUiMarker? get() = currentMarker.get()

  val isComponentPopupAllowed: Boolean get() = popupsAllowed.get() > 0

  fun <T> executeWithUiInteractionMarker(marker: FeelLuckyUiMarker, action: () -> T): T {
    val old = currentMarker.get()
    currentMarker.set(marker)
    try {
      return action()
    }
    finally {
      currentMarker.set(old)
    }
  }

  /** Runs the action under the marker unless another interaction is running; answers null then. */
  fun <T> tryExecuteWithUiInteractionMarker(marker: FeelLuckyUiMarker, action: () -> T): T? {
    if (currentMarker.get() != null) return null
    return executeWithUiInteractionMarker(marker, action)
  }

  fun <T> allowComponentPopup(action: () -> T): T {
    popupsAllowed.set(popupsAllowed.get() + 1)
    try {
      return action()
    }
    finally {
      popupsAllowed.set(popupsAllowed.get() - 1)
    }
  }

  companion object {
    fun getInstance(session: ClientAppSession): BackendFeelLuckyUiHelper =
      session.getService(BackendFeelLuckyUiHelper::class.java)
  }
}
