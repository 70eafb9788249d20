package com.jetbrains.rdserver.ui.popup.settings

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.converters.toBeModel
import javax.swing.JComponent

/**
 * The content of a popup shown to a client: the host component and the control the client shows for it.
 */
abstract class BePopupContentProvider {
  private var _finalRunnable: Runnable? = null

  /** Runs once the popup is closed. */
  val finalRunnable: Runnable? get() = _finalRunnable

  fun setFinalRunnable(finalRunnable: Runnable?) {
    _finalRunnable = finalRunnable
  }

  open fun modifySettings(settings: BePopupSettings) {}

  abstract fun getInitialContent(): JComponent

  open fun getContentModel(session: ClientAppSession, lifetime: Lifetime): BeControl =
    getInitialContent().toBeModel(TrackOptions(session), lifetime)
}
