package com.jetbrains.rdserver.ui.popup.settings

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.ui.popup.JBPopup
import com.intellij.openapi.ui.popup.JBPopupListener
import com.intellij.openapi.util.Computable
import com.intellij.ui.ActiveComponent
import com.intellij.util.Processor
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.rd.ide.model.BeAbstractPopup
import com.jetbrains.rd.ide.model.BePopupPositionContext
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.ui.popup.BackendBeAbstractPopup
import java.awt.Component
import java.awt.Dimension
import javax.swing.Icon
import javax.swing.JComponent

/**
 * What a popup shown to a client looks like and how it behaves, gathered while it is built and shown.
 */
class BePopupSettings(val session: ClientAppSession) {
  class TitleIcon(var regular: Icon? = null, var inactive: Icon? = null)

  var title: BeLabel? = null
  val titleIcon = TitleIcon()
  var adText: String? = null
  var footer: JComponent? = null
  var leftToolbarComponent: Component? = null
  var rightToolbarComponent: ActiveComponent? = null

  var context: BePopupPositionContext? = null
  var owner: Component? = null
  var size: Dimension? = null
  var minimumSize: Dimension? = null
  var dimensionServiceKey: String? = null
  var isUseKeyForXYLocation: Boolean = false

  var focusable: Boolean = true
  var requestFocus: Boolean = true
  var isModal: Boolean = false
  var isMovable: Boolean = false
  var isResizable: Boolean = false
  var isCancelKeyEnabled: Boolean = true
  var isCancelOnClickOutside: Boolean = true
  var isCancelOnOtherWindowOpen: Boolean = true
  var isCancelOnWindowDeactivation: Boolean = true
  var cancelCallback: Computable<Boolean>? = null
  var ok: Boolean = false

  var speedSearchAlwaysShown: Boolean = false
  var speedSearchEmptyText: String? = null

  val popupListeners: MutableList<JBPopupListener?> = ArrayList()

  private var _pinCallback: Processor<in JBPopup>? = null
  val pinCallback: Processor<in JBPopup>? get() = _pinCallback

  fun setTitle(title: String) {
    this.title = BeLabel(title)
  }

  fun setPinCallback(callback: Processor<in JBPopup>?) {
    _pinCallback = callback
  }

  /** The model a client shows the popup from, made of these settings and the popup's content. */
  fun getBeModel(lifetime: Lifetime, popup: BackendBeAbstractPopup, contentProvider: BePopupContentProvider): BeAbstractPopup =
    BeAbstractPopup(title?.text, context, contentProvider.getContentModel(session, lifetime), isModal, focusable)
}
