/*
 * Shows a popup from the backend by describing it to a client session: it records a position
 * context in the settings and publishes a BeAbstractPopup model, instead of showing a Swing window
 * itself. Every public show entry point first checks isOriginalWithReflection; when a reflection
 * handler is present it defers to AbstractPopup, otherwise it sets a context through trySetContext
 * and ends in show(Component?). That method builds the model, registers it in the session's
 * activePopups for non-local sessions and wires closing in both directions. Because trySetContext
 * keeps only the first context, the outermost show call decides the position. dispose and cancel
 * push results into the model and take it out of activePopups.
 */
package com.jetbrains.rdserver.ui.popup

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.popup.JBPopupFactory
import com.intellij.openapi.ui.popup.JBPopupListener
import com.intellij.openapi.ui.popup.LightweightWindowEvent
import com.intellij.openapi.ui.popup.PopupShowOptionsBuilder
import com.intellij.openapi.ui.popup.StackingPopupDispatcher
import com.intellij.openapi.wm.WindowManager
import com.intellij.ui.CaptionPanel
import com.intellij.ui.ComponentUtil
import com.intellij.ui.TitlePanel
import com.intellij.ui.awt.RelativePoint
import com.intellij.ui.popup.AbstractPopup
import com.intellij.ui.popup.PopupFactoryImpl
import com.intellij.util.ui.UIUtil
import com.jetbrains.ide.model.uiautomation.BeControlSize
import com.jetbrains.ide.model.uiautomation.BeControlSizeCustom
import com.jetbrains.ide.model.uiautomation.DialogResult
import com.jetbrains.ide.model.uiautomation.UIElementId
import com.jetbrains.rd.ide.model.BeAbstractPopup
import com.jetbrains.rd.ide.model.BeComponentAnchor
import com.jetbrains.rd.ide.model.BeEditorAnchor
import com.jetbrains.rd.ide.model.BePopupPositionActiveWindowContext
import com.jetbrains.rd.ide.model.BePopupPositionComponentContext
import com.jetbrains.rd.ide.model.BePopupPositionContext
import com.jetbrains.rd.ide.model.BePopupPositionDataContextContext
import com.jetbrains.rd.ide.model.BePopupPositionEditorAnchorContext
import com.jetbrains.rd.ide.model.BePopupPositionEditorContext
import com.jetbrains.rd.ide.model.BePopupPositionFocusContext
import com.jetbrains.rd.ide.model.BePopupPositionScreenPointContext
import com.jetbrains.rd.ide.model.BePopupRelativePoint
import com.jetbrains.rd.platform.rdProjectId
import com.jetbrains.rd.protocol.PermittedModalityProtocolEntities
import com.jetbrains.rd.ui.bedsl.dsl.getText
import com.jetbrains.rd.ui.bedsl.dsl.util.BeControlSizes
import com.jetbrains.rd.ui.bindable.ConverterStorage
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.fire
import com.jetbrains.rdserver.editors.BackendEditorHost
import com.jetbrains.rdserver.lux.util.isUnderDirectTransfer
import com.jetbrains.rdserver.ui.BeBackendContextProvider
import com.jetbrains.rdserver.ui.feelLuckUi.BackendFeelLuckyUiHelper
import com.jetbrains.rdserver.ui.feelLuckUi.BeControlsFeelLuckyUiMarker
import com.jetbrains.rdserver.ui.popup.settings.BeLuxPopupContentProvider
import com.jetbrains.rdserver.ui.popup.settings.BePopupContentProvider
import com.jetbrains.rdserver.ui.popup.settings.BePopupSettings

import java.awt.Component
import java.awt.Dimension
import java.awt.Point
import java.awt.Window
import java.awt.event.InputEvent
import java.util.concurrent.atomic.AtomicInteger

import javax.swing.JComponent
import javax.swing.JWindow
import javax.swing.SwingUtilities

/**
 * Many overrides write into settings rather than into AbstractPopup state, and show later turns
 * those settings into the client model; the content provider may replace itself because the
 * property is a var.
 */
open class BackendBeAbstractPopup(
  val settings: BePopupSettings,
  var popupContentProvider: BePopupContentProvider,
  private val reflectionHandler: BackendBePopupReflectionHandler? = null,
) : AbstractPopup() {
  private var isShown = false
  private var isVisible = false
  private var isDisposed = false

  /**
   * Each instance takes the next value of the shared counter, so the first popup in the process
   * gets 1; the id keys activePopups and is the fallback data id when looking up the popup window.
   */
  private val popupId = idCounter.incrementAndGet()

  init {
    // The provider adjusts settings once, before any show call can read them.
    popupContentProvider.modifySettings(settings)
  }

  /**
   * Null before show and again after the client removes the popup, which makes isVisible return
   * false and turns the model calls in cancel, pack and setSize into no-ops.
   */
  private var popupModel: BeAbstractPopup? = null

  override fun show(point: RelativePoint) {
    if (isOriginalWithReflection()) {
      super.show(point)
      return
    }

    // The preferred size is used when one was set explicitly, otherwise the current size, and it
    // goes with the point so the context can account for the popup's extent.
    val popupSize =
      if (content.isPreferredSizeSet) {
        content.preferredSize
      }
      else {
        content.size
      }
    // If no point context can be derived, nothing is set here, and any context set earlier stays
    // in force.
    BeBackendContextProvider
      .getPointContext(settings.session, point, popupSize)
      ?.let { trySetContext(it) }
    show(point.component)
  }

  override fun showInBestPositionFor(dataContext: DataContext) {
    if (isOriginalWithReflection()) {
      super.showInBestPositionFor(dataContext)
      return
    }

    // Under direct transfer the popup is shown at the best guessed location instead.
    val component = dataContext.getData(PlatformCoreDataKeys.CONTEXT_COMPONENT)
    // The fallback applies only when the context component exists, is not this popup's own content
    // and is under direct transfer; show(point) then takes the RelativePoint path.
    if (component != null && component != this.content && isUnderDirectTransfer(component)) {
      val point = JBPopupFactory.getInstance().guessBestPopupLocation(dataContext)
      show(point)
      return
    }

    // Placement is left to the data-context rule on the client, and the owner passed on may be
    // null when the data context has no component.
    trySetContext(BePopupPositionDataContextContext())
    show(component)
  }

  override fun showInBestPositionFor(editor: Editor) {
    if (isOriginalWithReflection()) {
      super.showInBestPositionFor(editor)
      return
    }

    // When the editor has no text control id for this session, the let block is skipped and the
    // popup is not shown at all.
    BackendEditorHost.textControlIdForSession(editor, settings.session)?.let { textControlId ->
      val anchorPosition = editor.getUserData(PopupFactoryImpl.ANCHOR_POPUP_POSITION)
      // Without a stored anchor the popup is positioned relative to the editor as a whole.
      if (anchorPosition == null) {
        trySetContext(BePopupPositionEditorContext(textControlId))
      }
      else {
        // Anchor the popup at the position stored for it in the editor.
        val logicalPosition = editor.visualToLogicalPosition(anchorPosition)
        // The anchor is sent in logical coordinates, converted from the visual position stored in
        // the editor's user data.
        val anchor = BeEditorAnchor(
          line = logicalPosition.line,
          column = logicalPosition.column,
          leansForward = logicalPosition.leansForward
        )
        trySetContext(BePopupPositionEditorAnchorContext(anchor, textControlId))
      }
      show(editor.contentComponent)
    }
  }

  override fun showInScreenCoordinates(owner: Component, point: Point) {
    if (isOriginalWithReflection()) {
      super.showInScreenCoordinates(owner, point)
      return
    }

    trySetContext(BePopupPositionScreenPointContext(point.x, point.y))
    show(owner)
  }

  override fun showInFocusCenter() {
    if (isOriginalWithReflection()) {
      super.showInFocusCenter()
      return
    }

    trySetContext(BePopupPositionFocusContext())
    // The owner is whatever component currently has focus in the project's frame.
    show(WindowManager.getInstance().getFocusedComponent(project))
  }

  override fun showCenteredInCurrentWindow(project: Project) {
    if (isOriginalWithReflection()) {
      super.showCenteredInCurrentWindow(project)
      return
    }

    trySetContext(BePopupPositionActiveWindowContext(project.rdProjectId))
    show(getCurrentWindow(project))
  }

  override fun showImpl(showOptions: PopupShowOptionsBuilder) {
    if (isOriginalWithReflection()) {
      super.showImpl(showOptions)
      return
    }

    // Component anchoring needs both a component id known to this session and an owner anchor; if
    // either is missing, the raw screen coordinates from the options are used instead.
    val showOptionsImpl = showOptions.build()
    val anchorComponent = showOptionsImpl.owner
    val componentId = ConverterStorage.getComponentId(anchorComponent, settings.session)
    val ownerAnchor = showOptionsImpl.ownerAnchor
    if (componentId != null && ownerAnchor != null) {
      val anchors = BePopupRelativePoint(
        UIElementId(componentId.toString()),
        ownerAnchor.toBeComponentAnchor(),
        showOptionsImpl.popupAnchor.toBeComponentAnchor(),
      )
      trySetContext(BePopupPositionComponentContext(anchors))
    }
    else {
      trySetContext(BePopupPositionScreenPointContext(showOptionsImpl.screenX, showOptionsImpl.screenY))
    }
    show(showOptionsImpl.owner)
  }

  override fun showUnderneathOf(aComponent: Component, useAlignment: Boolean) {
    if (isOriginalWithReflection()) {
      super.showUnderneathOf(aComponent, useAlignment)
      return
    }

    // trySetContext returns Unit, which is non-null, so the run branch executes only when the
    // component has no id in this session; the owner's bottom-left corner is pinned to the popup's
    // top-left corner.
    ConverterStorage.getComponentId(aComponent, settings.session)?.let {
      val anchors = BePopupRelativePoint(UIElementId(it.toString()), BeComponentAnchor.BOTTOM_LEFT, BeComponentAnchor.TOP_LEFT)
      trySetContext(BePopupPositionComponentContext(anchors))
    } ?: run {
      // The component is unknown to the client, so the platform positioning is used.
      super.showUnderneathOf(aComponent, useAlignment)
      return
    }
    show(aComponent)
  }

  override fun showInCenterOf(aComponent: Component) {
    if (isOriginalWithReflection()) {
      super.showInCenterOf(aComponent)
      return
    }

    // Same pattern as showUnderneathOf, but the popup's top-left corner is pinned to the centre of
    // the component.
    ConverterStorage.getComponentId(aComponent, settings.session)?.let {
      val anchors = BePopupRelativePoint(UIElementId(it.toString()), BeComponentAnchor.CENTER, BeComponentAnchor.TOP_LEFT)
      trySetContext(BePopupPositionComponentContext(anchors))
    } ?: run {
      // The component is unknown to the client, so the platform positioning is used.
      super.showInCenterOf(aComponent)
      return
    }
    show(aComponent)
  }

  override fun show(owner: Component) {
    // The cast selects the internal nullable overload; without it the call would resolve back to
    // this method and recurse.
    show(owner as Component?)
  }

  internal fun show(owner: Component?) {
    val stringKey = 32091960658544L.toInt()
    // Listeners are notified before the model exists; null entries in the list are skipped.
    for (listener in settings.popupListeners) {
      listener?.beforeShown(LightweightWindowEvent(this))
    }

    // The lifetime is nested in Eternal, so it lasts until the client-removal handler terminates
    // it; the stored window, the result subscription and the modality registration are all bound
    // to it.
    val popupLifetimeDef = Lifetime.Eternal.createNested()

    // The owner is stored in settings before getBeModel is called.
    settings.owner = owner
    popupModel = settings.getBeModel(popupLifetimeDef, this, popupContentProvider)
    content.putClientProperty(decodeString(34995690 - 16222, 34995690 - 6470, stringKey), true)
    // The modality is captured at show time and reused for protocol pumping and for the removal
    // subscription.
    val modalityState = ModalityState.current()

    // Local sessions skip registration and get only the Swing-side setup below.
    if (!settings.session.isLocal) {
      // Register the popup model for the remote client.
      val popupSession = settings.session
      val uiModel = BackendPopupModelHost.getInstance(popupSession).uiModel

      // Only focusable popups on the controller session get a backend window wrapper; when the
      // client reports CLOSE, the window is looked up by the model's data id, or by popupId if
      // that is unset, and disposed.
      if (settings.focusable && popupSession.isController) {
        // Close the backend window once the client closes the popup.
        val popupWindow = BackendPopupWindow(window = ComponentUtil.getWindow(owner))
        ConverterStorage.getInstance(popupSession).storeComponent(popupWindow, popupModel!!, popupLifetimeDef)
        popupModel!!.result.advise(popupLifetimeDef) {
          if (it == DialogResult.CLOSE) {
            val window = getPopupWindow(popupModel!!.dataId.valueOrNull ?: popupId, popupSession)
            window?.dispose()
          }
        }
      }

      logger<BackendBeAbstractPopup>().trace(decodeString(34995690 - 16225, 34995690 - 26604, stringKey) + popupId
        + decodeString(34995690 - 16226, 34995690 - 10190, stringKey) + popupSession.clientId)
      // Allows the model's protocol entities to be processed under the modality captured above.
      PermittedModalityProtocolEntities.getInstance().setModalityForPumping(popupLifetimeDef, popupModel!!, modalityState)

      // Putting the model under popupId publishes it to the client; dispose removes the same key.
      uiModel.activePopups[popupId] = popupModel!!

      // The order matters: popupModel is cleared before cancel runs, so cancel finds no model and
      // sets no CANCEL result on a popup the client already removed; the finalRunnable runs last,
      // after the lifetime ends.
      uiModel.activePopups.adviseRemoveItem(popupLifetimeDef, popupId, modalityState) {
        // The client removed the popup: drop the model and cancel the popup here as well.
        val removedKey = 63384445744100L.toInt()
        logger<BackendBeAbstractPopup>().trace(decodeString(681609000, -681638054, removedKey) + popupId
          + decodeString(681609007, 681624668, removedKey) + popupSession.clientId)
        setOk(settings.ok)
        popupModel = null
        BackendFeelLuckyUiHelper.getInstance(popupSession).tryExecuteWithUiInteractionMarker(BeControlsFeelLuckyUiMarker()) {
          logger<BackendBeAbstractPopup>().trace(decodeString(1179457002, -1179453281, 69650305179936L.toInt()) + popupSession.clientId)
          popupLifetimeDef.terminate()
          cancel()
          popupContentProvider.finalRunnable?.run()
        }
      }
    }

    // beforeShow runs only when the session is the controller.
    if (settings.session.isController) {
      beforeShow()
    }

    // This branch is reached only when show(Component) is called directly on a reflected popup,
    // since the other entry points defer to super; the handler receives the model that was just
    // built.
    if (isOriginalWithReflection()) {
      reflectionHandler?.reflectedPopupWasShown(this@BackendBeAbstractPopup, popupModel!!)
    }
    // The client is told that loading finished and is given the default size.
    popupModel!!.loaded.fire()
    popupModel!!.resize.fire(BeControlSizes.defaultSize)

    // The content is flagged as showing and linked to the owner as its foster parent; dispose
    // clears the showing flag.
    UIUtil.markAsShowing(content, true)
    UIUtil.setFosterParent(content, owner)

    // When the popup component sits inside a JWindow, its root pane gets a property that points
    // back to this popup.
    SwingUtilities.getWindowAncestor(component).let { win ->
      if (win is JWindow) {
        win.rootPane?.putClientProperty(decodeString(34995690 - 16227, -34995690 + 25739, stringKey), this)
      }
    }

    // Both flags are set only after the whole setup has succeeded; isVisible also reads this flag.
    isShown = true
    isVisible = true
  }

  /**
   * Listeners are mirrored into settings so that show can fire beforeShown on them.
   */
  override fun addListener(listener: JBPopupListener) {
    super.addListener(listener)
    settings.popupListeners.add(listener)
  }

  override fun removeListener(listener: JBPopupListener) {
    super.removeListener(listener)
    settings.popupListeners.remove(listener)
  }

  override fun setAdText(s: String, alignment: Int) {
    if (isOriginalWithReflection()) {
      super.setAdText(s, alignment)
      return
    }

    settings.adText = s
  }

  override fun isModalContext(): Boolean =
    if (isOriginalWithReflection()) {
      super.isModalContext()
    }
    else {
      settings.isModal
    }

  /**
   * A title panel with the configured icons is built only for a non-empty title; a null or empty
   * title gives a bare CaptionPanel.
   */
  override fun getTitle(): CaptionPanel {
    if (isOriginalWithReflection()) {
      return super.getTitle()
    }

    val textTitle = settings.title?.getText()

    return if (!textTitle.isNullOrEmpty()) {
      val captionPanel = TitlePanel(settings.titleIcon.regular, settings.titleIcon.inactive)
      captionPanel.setText(textTitle)
      captionPanel
    }
    else CaptionPanel()
  }

  /**
   * Unlike most overrides there is no return after super, so settings is updated in both modes;
   * the same holds for setRequestFocus, setSize, setMinimumSize, pack and the speed-search
   * setters.
   */
  override fun setCaption(title: String) {
    if (isOriginalWithReflection()) {
      super.setCaption(title)
    }

    settings.setTitle(title)
  }

  override fun setRequestFocus(requestFocus: Boolean) {
    if (isOriginalWithReflection()) {
      super.setRequestFocus(requestFocus)
    }

    settings.requestFocus = requestFocus
  }

  override fun getContent(): JComponent {
    if (isOriginalWithReflection()) {
      return super.getContent()
    }

    // Content comes from the provider, so each call reflects its current initial content.
    return popupContentProvider.getInitialContent()
  }

  override fun canShow(): Boolean {
    return if (isOriginalWithReflection()) {
      super.canShow()
    }
    else {
      true
    }
  }

  override fun setFinalRunnable(finalRunnable: Runnable?) {
    if (isOriginalWithReflection()) {
      super.setFinalRunnable(finalRunnable)
      return
    }

    // Stored in the provider; the client-removal handler in show runs it after cancelling.
    popupContentProvider.setFinalRunnable(finalRunnable)
  }

  /**
   * Open no-op hook for subclasses.
   */
  open fun setShowHints(show: Boolean) {}

  override fun setSize(size: Dimension) {
    if (isOriginalWithReflection()) {
      super.setSize(size)
    }

    // Only a Lux content provider gets a resize notification, for example Dimension(400, 300)
    // becomes BeControlSizeCustom(400, 300); nothing is sent before show because popupModel is
    // still null.
    settings.size = size
    if (popupContentProvider is BeLuxPopupContentProvider) {
      popupModel?.resize?.fire(settings.size?.let { toBeControlSize(it) } ?: BeControlSizes.defaultSize)
    }
  }

  override fun setMinimumSize(size: Dimension?) {
    if (isOriginalWithReflection()) {
      super.setMinimumSize(size)
    }

    settings.minimumSize = size
  }

  override fun pack(width: Boolean, height: Boolean) {
    if (isOriginalWithReflection()) {
      super.pack(width, height)
    }

    // just notify client.
    popupModel?.resize?.fire(BeControlSizes.defaultSize)
  }

  override fun dispose() {
    // Double cancel is prevented by returning early if dispose already ran.
    if (isDisposed) {
      // prevent from double cancel
      return
    }

    // CLOSE is set first so the window handler from show can react; cancel then overwrites the
    // result with CANCEL.
    popupModel?.result?.set(DialogResult.CLOSE)
    // this should be called BEFORE 'isDisposed' is set to 'true'
    cancel(null)
    isDisposed = true
    UIUtil.markAsShowing(content, false)

    isShown = false
    isVisible = false
    val popupSession = settings.session
    // Only remote sessions have an activePopups entry to remove.
    if (popupSession.isRemote) {
      BackendPopupModelHost.getInstance(popupSession).uiModel.activePopups.remove(this.popupId)
    }

    super.dispose()
  }

  override fun isDisposed(): Boolean {
    return if (isOriginalWithReflection()) {
      super.isDisposed()
    }
    else {
      isDisposed
    }
  }

  override fun setSpeedSearchAlwaysShown() {
    if (isOriginalWithReflection()) {
      super.setSpeedSearchAlwaysShown()
    }

    settings.speedSearchAlwaysShown = true
  }

  override fun setSpeedSearchEmptyText(text: String?) {
    if (isOriginalWithReflection()) {
      super.setSpeedSearchEmptyText(text)
    }

    settings.speedSearchEmptyText = text
  }

  override fun cancel(e: InputEvent?) {
    // The result is set only while a model exists, and the dispatcher is notified only when an
    // Application instance exists.
    popupModel?.result?.set(DialogResult.CANCEL)
    if (ApplicationManager.getApplication() != null) {
      StackingPopupDispatcher.getInstance().onPopupHidden(this)
    }
    super.cancel(e)
  }

  /**
   * The client does the placement, so outside reflection mode the origin is returned.
   */
  override fun getBestPositionFor(dataContext: DataContext): Point =
    if (isOriginalWithReflection()) {
      super.getBestPositionFor(dataContext)
    }
    else {
      Point()
    }

  /**
   * Visible means a model exists, show completed and the model is bound to the protocol.
   */
  override fun isVisible(): Boolean {
    if (isOriginalWithReflection()) {
      return super.isVisible()
    }

    val model = popupModel
    if (model == null) return false
    if (!isVisible) return false
    return model.isBound
  }

  override fun getSize(): Dimension {
    // Fallback chain: an explicit size from settings, then the platform size, then the provider
    // content's preferred size.
    return settings.size ?: super.getSize() ?: popupContentProvider.getInitialContent().preferredSize
  }

  /**
   * @return true if the popup is closed neither by a click outside of it nor by another window opening
   */
  override fun isPersistent(): Boolean =
    if (isOriginalWithReflection()) {
      super.isPersistent()
    }
    else {
      !settings.isCancelOnClickOutside && !settings.isCancelOnOtherWindowOpen
    }

  override fun isFocused(): Boolean {
    return if (isOriginalWithReflection()) {
      super.isFocused()
    }
    else {
      false
    }
  }

  /**
   * Outside reflection mode this does nothing, since the backend holds no window to move.
   */
  override fun moveToFitScreen() {
    if (isOriginalWithReflection()) {
      super.moveToFitScreen()
    }
  }

  /**
   * reflectionHandler is a constructor val, so the mode is fixed for the whole life of the
   * instance.
   */
  private fun isOriginalWithReflection(): Boolean =
    reflectionHandler != null


  override fun isNativePopup(): Boolean {
    return if (isOriginalWithReflection()) {
      super.isNativePopup()
    }
    else {
      false
    }
  }

  companion object {
    // Tables of the encoded string pool and its cache of decoded entries.
    private val chunkMasks = intArrayOf(100, 78, 18, 69, 11, 1, 116)
    /**
     * The pool is filled when the class initialises, and each slot is decoded lazily into
     * decodedStrings of the same length.
     */
    private val encodedStrings: Array<String?> = decodeStringTable()
    private val decodedStrings = arrayOfNulls<String>(38)
    private val keyOffsets = intArrayOf(
      125, 149, 126, 160, 106, 97, 247, 190, 44, 78, 172, 56, 182, 87, 102, 89,
      63, 186, 33, 222, 8, 145, 47, 184, 175, 243, 238, 235, 117, 224, 245, 27,
      223, 34, 151, 67, 71, 152, 80, 53, 193, 142, 40, 14, 144, 2, 177, 29,
      240, 140, 141, 150, 234, 49, 255, 242, 6, 188, 37, 196, 143, 107, 118, 41,
      129, 181, 16, 9, 98, 55, 233, 127, 154, 138, 94, 217, 32, 108, 226, 120,
      119, 168, 82, 76, 148, 176, 231, 46, 153, 232, 75, 22, 179, 228, 246, 201,
      31, 244, 52, 162, 103, 17, 79, 42, 7, 249, 54, 166, 123, 45, 237, 187,
      156, 30, 157, 124, 73, 26, 200, 50, 68, 214, 136, 4, 170, 209, 19, 169,
      173, 101, 96, 130, 0, 206, 147, 252, 15, 137, 250, 158, 236, 88, 216, 35,
      57, 3, 21, 163, 112, 51, 155, 189, 11, 221, 178, 203, 135, 5, 43, 62,
      104, 70, 115, 86, 180, 38, 133, 198, 165, 58, 204, 230, 128, 146, 109, 66,
      225, 95, 36, 241, 77, 134, 25, 69, 131, 183, 218, 24, 192, 161, 12, 74,
      60, 253, 116, 213, 207, 105, 210, 159, 191, 81, 65, 64, 254, 85, 219, 18,
      59, 111, 227, 185, 139, 113, 229, 171, 92, 208, 110, 1, 61, 211, 114, 84,
      90, 23, 205, 48, 239, 122, 121, 83, 212, 251, 199, 167, 39, 202, 248, 93,
      220, 20, 28, 10, 164, 99, 174, 132, 100, 197, 195, 194, 91, 13, 215, 72,
    )
    /**
     * Shared by all instances, which keeps popup ids unique within the process.
     */
    private val idCounter = AtomicInteger()

    /**
     * Returns null when the session's storage has no component for the id or the component is not
     * a Window.
     */
    fun getPopupWindow(popupId: Int, session: ClientAppSession): Window? =
      ConverterStorage.getInstance(session).tryGetComponentByDataId(popupId) as? Window

    // Splits the two length-prefixed data parts into the encoded string pool.
    private fun decodeStringTable(): Array<String?> {
      // Each chunk's characters are XORed with the current key combined with chunkMasks cycling
      // every seven characters; the character after a chunk gives the next chunk's length, and the
      // second part starts with its own key and chunk length.
      val table = arrayOfNulls<String>(38)
      var count = 0
      var data = ""
      var dataLength = data.length
      var chunkLength = 8
      var position = -1
      var key = 22
      var lastPart = false
      while (true) {
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        var index = 0
        do {
          chars[index] = (chars[index].code xor (key xor chunkMasks[index % 7])).toChar()
          index++
        } while (index < chars.size)
        table[count++] = String(chars).intern()
        position += chunkLength
        if (position < dataLength) {
          chunkLength = data[position].code
        }
        else if (lastPart) {
          return table
        }
        else {
          data = ""
          dataLength = data.length
          chunkLength = 13
          position = -1
          key = 26
          lastPart = true
        }
      }
    }

    private fun decodeString(first: Int, second: Int, seed: Int): String {
      // Only the low 16 bits form the slot, which must fall inside the 38 entries of both tables.
      val slot = (first xor seed xor 0xfffff4ef.toInt()) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        // The low byte of the first encoded character selects the offset subtracted from both
        // keys.
        val offset = keyOffsets[chars[0].code and 0xff]
        val mixed = second xor seed
        // Keys wrap into 0..255, for example a low byte of 10 with offset 20 gives -10 and then
        // 246.
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions use separate keys; after each character its key is rotated right
        // by three bits within a byte and XORed with the decoded character, so a key of 1 becomes
        // 32 before the XOR.
        for (index in chars.indices) {
          if (index % 2 == 0) {
            chars[index] = (chars[index].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[index].code) and 0xff
          }
          else {
            chars[index] = (chars[index].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[index].code) and 0xff
          }
        }
        // The result is cached, so later calls with the same slot skip decoding.
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }

  private fun toBeControlSize(size: Dimension): BeControlSize =
    BeControlSizeCustom(size.width, size.height)

  /**
   * First one wins: show(RelativePoint), for example, sets a point context and then calls
   * show(Component) without overwriting it; nothing here clears the context, so a later show of
   * the same popup keeps the first position.
   */
  private fun trySetContext(popupContext: BePopupPositionContext) {
    // Only set context if isn't set yet
    if (settings.context != null) return
    settings.context = popupContext
  }
}
