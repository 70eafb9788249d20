/*
 * Shows a settings page whose content is supplied remotely through an rd protocol session, and
 * fits it into the local Settings dialog. createComponent builds a ConfigurableModel, registers it
 * in the session's configurablesModels for the UI lifetime, and returns a loading panel. Once that
 * panel joins a component hierarchy, requestContent asks for content and puts the returned view,
 * or a default page of child links, into the panel. An optional top component and controller
 * arrive the same way and are linked once both sides are present. Modification checks, apply and
 * reset are sent as signals on the model. Views are registered in a shared transfer cache and are
 * torn down only when they are neither cached nor visible.
 */
package com.jetbrains.thinclient.options

import com.intellij.ide.IdeBundle
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.SearchableConfigurable
import com.intellij.openapi.options.ex.HierarchicalConfigurable
import com.intellij.openapi.options.ex.Weighted
import com.intellij.openapi.options.newEditor.ConfigurableMarkerProvider
import com.intellij.openapi.options.newEditor.ConfigurableProjectProvider
import com.intellij.openapi.options.newEditor.ExternalUpdateRequest
import com.intellij.openapi.options.newEditor.SettingsEditor
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.rd.defineNestedLifetime
import com.intellij.openapi.util.NlsContexts
import com.intellij.ui.AncestorListenerAdapter
import com.intellij.ui.ComponentUtil
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.components.ActionLink
import com.intellij.ui.components.JBLoadingPanel
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.components.BorderLayoutPanel
import com.jetbrains.codeWithMe.model.BeControlConfigurableComponentContent
import com.jetbrains.codeWithMe.model.ConfigurableChild
import com.jetbrains.codeWithMe.model.ConfigurableComponent
import com.jetbrains.codeWithMe.model.ConfigurableInfo
import com.jetbrains.codeWithMe.model.ConfigurableModel
import com.jetbrains.codeWithMe.model.EmptyConfigurableComponentContent
import com.jetbrains.codeWithMe.model.RemoteSettingsSession
import com.jetbrains.codeWithMe.model.TopComponentControllerModel
import com.jetbrains.codeWithMe.model.TopComponentModel
import com.jetbrains.rd.platform.toProject
import com.jetbrains.rd.ui.bindable.getView
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.put
import com.jetbrains.rd.util.reactive.adviseOnce
import com.jetbrains.rd.util.reactive.fire
import com.jetbrains.rdclient.protocol.IPermittedModalities
import org.jetbrains.annotations.Contract
import java.awt.BorderLayout
import java.awt.Component
import javax.swing.Box
import javax.swing.BoxLayout
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.JScrollPane
import javax.swing.SwingConstants
import javax.swing.event.AncestorEvent

/**
 * Wraps one ConfigurableInfo and answers the platform's configurable interfaces from its fields.
 * getId and getParentId may be replaced through overrideId and overrideParentId, but model
 * registration always uses configurableInfo.id.
 */
class ThinClientRemoteConfigurable(
  private val settingsSession: RemoteSettingsSession,
  private val session: ClientAppSession,
  private val configurableInfo: ConfigurableInfo
) : HierarchicalConfigurable, Weighted, Configurable.TopComponentProvider, Configurable.VariableProjectAppLevel, ConfigurableProjectProvider,
    ConfigurableMarkerProvider, Configurable.NoScroll, Configurable.NoMargin,
    Configurable.ClassCastChecker, SearchableConfigurable, RemoteConfigurableMarker {

  /**
   * Holds the string tables and their cache, which every instance shares, plus the logger.
   */
  companion object {
    /**
     * Seven masks used in turn, chosen by a character's position modulo 7, while the pool is built
     * in init.
     */
    private val POOL_MASKS = intArrayOf(101, 46, 108, 87, 32, 114, 31)

    /**
     * Indexed by the low byte of an entry's first character to pick the base key that decodeString
     * subtracts.
     */
    private val STRING_KEYS = intArrayOf(
      179, 178, 11, 166, 70, 161, 18, 6, 67, 183, 40, 221, 110, 45, 187, 1,
      38, 92, 140, 213, 236, 86, 24, 68, 177, 196, 33, 184, 205, 238, 12, 25,
      26, 82, 43, 181, 233, 150, 209, 180, 174, 87, 148, 162, 61, 50, 214, 30,
      188, 255, 227, 168, 125, 53, 250, 28, 145, 216, 182, 84, 56, 2, 91, 42,
      160, 36, 112, 122, 126, 136, 116, 224, 243, 171, 9, 189, 201, 100, 240, 57,
      101, 85, 210, 64, 71, 141, 46, 185, 253, 206, 246, 69, 59, 142, 128, 223,
      44, 170, 105, 47, 93, 138, 197, 175, 159, 219, 200, 192, 76, 16, 226, 118,
      22, 29, 88, 132, 95, 10, 54, 52, 173, 55, 123, 147, 79, 129, 215, 194,
      144, 157, 75, 143, 109, 139, 225, 73, 98, 164, 234, 80, 115, 31, 102, 19,
      199, 207, 186, 114, 163, 190, 202, 21, 41, 0, 66, 134, 119, 49, 176, 169,
      121, 8, 111, 37, 135, 58, 104, 127, 237, 34, 229, 39, 245, 172, 5, 154,
      191, 3, 96, 220, 94, 97, 156, 60, 120, 151, 247, 78, 211, 167, 4, 103,
      107, 131, 23, 133, 62, 208, 254, 230, 252, 20, 14, 198, 239, 228, 113, 72,
      7, 146, 51, 130, 203, 35, 117, 13, 74, 106, 15, 165, 48, 65, 90, 232,
      32, 77, 155, 152, 63, 193, 89, 242, 218, 241, 217, 108, 212, 81, 99, 244,
      235, 231, 204, 251, 153, 83, 27, 195, 222, 149, 17, 124, 248, 158, 249, 137
    )

    // Encoded string pool; each entry is decoded on first use by decodeString.
    private val encodedStrings: Array<String?>
    /**
     * Cache parallel to encodedStrings, also 27 slots, so each slot is decoded at most once.
     */
    private val decodedStrings: Array<String?>

    /**
     * Splits data into chunks, XORs each character with mask xor POOL_MASKS[index % 7], and stores
     * the interned results in the pool in order. After the first segment runs out, a second pass
     * runs with its own mask and starting chunk length, and then the loop stops.
     */
    init {
      val pool = arrayOfNulls<String>(27)
      var count = 0
      var data = ""
      var chunkLength = 15
      var mask = 57
      var isLastSegment = false
      var offset = -1
      while (true) {
        offset++
        val chars = data.substring(offset, offset + chunkLength).toCharArray()
        for (index in chars.indices) {
          chars[index] = (chars[index].code xor (mask xor POOL_MASKS[index % 7])).toChar()
        }
        pool[count++] = String(chars).intern()
        offset += chunkLength
        // The character right after each chunk gives the length of the next chunk, and offset then
        // points at that chunk's first character.
        if (offset < data.length) {
          chunkLength = data[offset].code
          continue
        }
        if (isLastSegment) break
        data = ""
        chunkLength = 8
        mask = 44
        offset = -1
        isLastSegment = true
      }
      encodedStrings = pool
      decodedStrings = arrayOfNulls(27)
    }

    @Suppress("ObjectPrivatePropertyName")
    private val LOG = Logger.getInstance(ThinClientRemoteConfigurable::class.java)

    /**
     * The slot comes from index xor key xor 0x4b76 cut to 16 bits, so each caller's pair must land
     * inside the 27 slots; a slot that has already been decoded is returned from the cache.
     */
    private fun decodeString(index: Int, seed: Int, key: Int): String {
      val slot = (index xor key xor 0x4b76) and 0xffff
      decodedStrings[slot]?.let { return it }

      val chars = encodedStrings[slot]!!.toCharArray()
      val tableKey = STRING_KEYS[chars[0].code and 0xff]
      val mixed = seed xor key
      // Characters at even positions start from the low byte of seed xor key, and odd positions
      // from the byte above it, each minus the table key and wrapped into 0..255: a low byte of 10
      // with a table key of 30 gives -20, then 236.
      var evenKey = (mixed and 0xff) - tableKey
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - tableKey
      if (oddKey < 0) oddKey += 256

      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // Rotates the 8-bit key right by 3 and XORs in the character just decoded, so each key
          // depends on the previous decoded character of the same parity; before the XOR, 9
          // rotates to 33.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }

      // Interned and cached, so later calls for the same slot return this same instance.
      val decoded = String(chars).intern()
      decodedStrings[slot] = decoded
      return decoded
    }
  }

  /**
   * Null until createComponent runs. Before then isModified, apply and reset do nothing, while
   * requestContent and requestTopComponent throw IllegalStateException.
   */
  private var myConfigurableModel: ConfigurableModel? = null

  private var myLoadingPanel: JBLoadingPanel? = null
  private var myLoadingPanelContent: JComponent? = null

  /**
   * Kept up to date by the loading panel's ancestor listener; while true,
   * disposeContentComponentIfPossible keeps the content.
   */
  private var isLoadingPanelVisible = false

  private var myTopComponent: JComponent? = null // Control component.

  /**
   * Every subscription, view and model registration made here ends when disposeUIResources
   * terminates this definition.
   */
  private val mySwingComponentLifetimeDefinition = ThinClientRemoteSettingsManager.getInstance(session).defineNestedLifetime() // Destroyed when UI disposed.

  private val mySwingComponentLifetime: Lifetime
    get() = mySwingComponentLifetimeDefinition.lifetime

  /**
   * Yields null when configurableInfo does not mark this as a top component provider, and
   * getCenterComponent then throws.
   */
  private val myTopComponentPanel = lazy {
    if (isAvailable()) JPanel(BorderLayout()) else null
  }
  private var isTopComponentPanelVisible = false

  /**
   * The local controller, from getCenterComponent, and the remote model, from requestTopComponent,
   * may arrive in either order; tryToLinkRemoteTopComponentController links them only once both
   * are set, and the flag stops a second subscription.
   */
  private var localTopComponentController: Configurable.TopComponentController? = null
  private var remoteTopComponentControllerModel: TopComponentControllerModel? = null
  private var isRemoteTopComponentControllerLinked = false

  private var overriddenId: String? = null
  private var overriddenParentId: String? = null

  /**
   * Views are added here when they arrive, and each registration carries a callback that tries to
   * dispose that view.
   */
  val directTransferComponentsCache = ThinClientRemoteSettingsManager.getInstance(session).getDirectTransferComponentsCache(project)

  /**
   * When the UI lifetime ends, both views leave the cache and the link flag is cleared so a later
   * controller model can be linked again.
   */
  init {
    mySwingComponentLifetime.onTermination {
      LOG.trace(decodeString(2071561350 - 13287, 2071561350 - 28864, 28993100782566L.toInt()) + id)

      myLoadingPanelContent?.let { component -> directTransferComponentsCache.remove(component) }
      myTopComponent?.let { component -> directTransferComponentsCache.remove(component) }

      isRemoteTopComponentControllerLinked = false
    }
  }

  fun overrideId(newId: String) {
    overriddenId = newId
  }

  fun overrideParentId(newParentId: String) {
    overriddenParentId = newParentId
  }

  override fun getId(): String = overriddenId ?: configurableInfo.id


  // ***** Region for Configurable ******
  override fun createComponent(): JComponent {
    // Lets protocol traffic be pumped under the current modality, which the requests made from
    // this panel depend on.
    IPermittedModalities.getInstance().allowPumpProtocolUnderCurrentModality()

    // The panel's disposable is nested in the UI lifetime. Loading starts at once, and content is
    // requested only when the panel gains an ancestor, so hidden pages send no request.
    myLoadingPanel = JBLoadingPanel(BorderLayout(), mySwingComponentLifetime.createNestedDisposable()).apply {
      setName(decodeString(1391963400 - 25304, -1391963400 + 39261, 40459983847747L.toInt()))
      startLoading()

      addAncestorListener(object : AncestorListenerAdapter() {
        override fun ancestorAdded(event: AncestorEvent) {
          isLoadingPanelVisible = true

          // Requesting more than once is harmless: requestContent returns early while a content
          // component is already set on the model.
          requestContent() // Request content.
        }

        override fun ancestorRemoved(event: AncestorEvent?) {
          isLoadingPanelVisible = false
        }
      })
    }

    if (isAvailable()) {
      myTopComponentPanel.value?.addAncestorListener(object : AncestorListenerAdapter() {
        override fun ancestorAdded(event: AncestorEvent?) {
          isTopComponentPanelVisible = true
        }

        override fun ancestorRemoved(event: AncestorEvent?) {
          isTopComponentPanelVisible = false
        }
      })
    }


    // Any change of isModified publishes ExternalUpdateRequest so the settings editor asks this
    // configurable again. The put ties the model's registration to the UI lifetime.
    myConfigurableModel = ConfigurableModel(configurableInfo.id).also { configurableModel ->
      configurableModel.isModified.advise(mySwingComponentLifetime) {
        ApplicationManager.getApplication().messageBus.syncPublisher(ExternalUpdateRequest.TOPIC).requestUpdate(this)
      }

      settingsSession.configurablesModels.put(mySwingComponentLifetime, configurableInfo.id, configurableModel)
    }

    return myLoadingPanel!!
  }

  private fun requestContent() {
    val configurableModel = myConfigurableModel ?: throw IllegalStateException()

    // An existing request, answered or still pending, is reused; disposeContentComponentIfPossible
    // clears it so a fresh request can follow.
    if (configurableModel.contentComponent.value != null) return


    // The content subscription is made before the component is set on the model. A remote control
    // becomes a view, empty content becomes the default page, and any other type raises an error
    // naming its class.
    ConfigurableComponent().also { configurableComponent ->
      configurableComponent.content.adviseOnce(mySwingComponentLifetime) { contentModel ->

        val component = when (contentModel) {
          is BeControlConfigurableComponentContent -> getView(contentModel.beControl, mySwingComponentLifetime)

          is EmptyConfigurableComponentContent -> createDefaultContent()

          else -> error(decodeString(437118450 + 40322, 437118450 + 62503, 84284875393040L.toInt()) + contentModel::class.java)
        }

        LOG.trace(decodeString(437118450 + 40323, 437249520 - 63094, 84284875393040L.toInt()) + id)


        // The cache callback tries to release the content once the cache gives it up.
        directTransferComponentsCache.putAsFirst(component) {
          disposeContentComponentIfPossible()
        }


        setLoadedContent(myLoadingPanel ?: throw IllegalStateException(), component)
      }

      configurableModel.contentComponent.set(configurableComponent)
    }
  }


  /**
   * Same pattern as requestContent, but two separate replies are each handled once: the view
   * itself and the controller model.
   */
  fun requestTopComponent() {
    val configurableModel = myConfigurableModel ?: throw IllegalStateException()

    if (configurableModel.topComponentModel.value != null) return // nothing to do.


    TopComponentModel().also { topComponentModel ->
      topComponentModel.topComponent.adviseOnce(mySwingComponentLifetime) { beControlModel ->

        val component = getView(beControlModel, mySwingComponentLifetime)
        // Kept so that disposal and lifetime termination can find the view and remove it.
        myTopComponent = component
        LOG.trace(decodeString(379185510 + 3814, 379185510 - 9185, 62324649603887L.toInt()) + id)

        directTransferComponentsCache.putAsFirst(component) {
          disposeTopComponentIfPossible()
        }

        (myTopComponentPanel.value ?: error(decodeString(379185510 + 3817, -379185510 + 15797, 62324649603887L.toInt())))
          .apply {
            add(component, decodeString(379185510 + 3818, -379185510 - 4416, 62324649603887L.toInt()))

            revalidate()
          }
      }

      // Linking still waits for a local controller if getCenterComponent has not yet been called.
      topComponentModel.topComponentControllerModel.adviseOnce(mySwingComponentLifetime) { topComponentControllerModel ->

        remoteTopComponentControllerModel = topComponentControllerModel

        tryToLinkRemoteTopComponentController()
      }

      configurableModel.topComponentModel.set(topComponentModel)
    }
  }


  /**
   * Stops the spinner and adds the content to the loading panel under a decoded layout constraint.
   */
  private fun setLoadedContent(loadingPanel: JBLoadingPanel, content: JComponent) {
    loadingPanel.stopLoading()

    myLoadingPanelContent = content
    loadingPanel.add(content, decodeString(1364307630 + 24245, -1364307630 - 49311, 3544712365587L.toInt()))

    content.revalidate()
  }

  /**
   * Restarts the spinner so the panel shows loading again until the next reply arrives.
   */
  private fun removeLoadedContent(loadingPanel: JBLoadingPanel) {
    myLoadingPanelContent?.let { content ->
      myLoadingPanel?.contentPanel?.remove(content)
    }
    myLoadingPanelContent = null

    loadingPanel.startLoading()
  }

  /**
   * With no children, returns a centred message at 800 by 600. Otherwise it returns a scrollable
   * page with a header and one link per child, with no horizontal scrolling.
   */
  private fun createDefaultContent(): JComponent {
    val panel = BorderLayoutPanel().apply {
      border = JBUI.Borders.empty(11, 16, 16, 16)
    }

    val children = configurableInfo.children

    if (children.isNullOrEmpty()) {
      val message = IdeBundle.message(decodeString(-1169930820 + 34614, -1169930820 + 29506, 82775734781827L.toInt()))

      panel.add(decodeString(-1169930820 + 34624, 1169930820 - 34894, 82775734781827L.toInt()), JLabel(message, SwingConstants.CENTER))
      panel.setPreferredSize(JBUI.size(800, 600))

      return panel
    }

    val description = configurableInfo.description ?: configurableInfo.displayName
    val header = JLabel(description)

    panel.addToTop(header)

    val centerPanel = JPanel().apply {
      layout = BoxLayout(this, BoxLayout.Y_AXIS)

      add(Box.createVerticalStrut(10))
    }
    panel.add(centerPanel, decodeString(-1169930820 + 34624, 1169930820 - 34894, 82775734781827L.toInt()))

    // Children that are not ConfigurableChild are skipped.
    children.forEach { child ->
      val configurableChild = child as? ConfigurableChild ?: return@forEach

      centerPanel.add(ActionLink(configurableChild.displayName) { _ ->
        val configurable = ThinClientRemoteSettingsConfigurationGroupsHelper.getInstance(session)
                               .getConfigurableFromId(project, configurableChild.id) ?:
                           return@ActionLink LOG.warn(decodeString(-1986496920 - 33158, 1986496920 + 59672, 4426124738444L.toInt()) +
                                                      configurableChild.id +
                                                      decodeString(-1986496920 - 33157, 1986496920 + 47503, 4426124738444L.toInt()))

        // Selecting does nothing when the panel has no SettingsEditor ancestor, for example before
        // it is shown.
        ComponentUtil.getParentOfType(SettingsEditor::class.java, panel)?.select(configurable)
      }.apply { border = JBUI.Borders.empty(1, 17, 3, 1) })
    }


    val scrollPanel = ScrollPaneFactory.createScrollPane(panel, true).apply {
      horizontalScrollBarPolicy = JScrollPane.HORIZONTAL_SCROLLBAR_NEVER
    }

    return scrollPanel
  }


  /**
   * The check is sent and the last known value returned at once; when the reply changes
   * isModified, the listener set up in createComponent asks the editor to query again.
   */
  override fun isModified(): Boolean {
    myConfigurableModel?.checkIsModified?.fire()

    return myConfigurableModel?.isModified?.value ?: false
  }

  override fun apply() {
    myConfigurableModel?.apply?.fire(Unit)
  }

  /**
   * Skipped until content has arrived, because before that the remote side has no page to reset.
   */
  override fun reset() {
    myConfigurableModel?.also { configurableModel ->
      configurableModel.contentComponent.value?.content?.valueOrNull ?: return
      configurableModel.reset.fire(Unit)
    }
  }

  /**
   * Ends the UI lifetime, which removes the model registration, drops all subscriptions and runs
   * the cache cleanup in init.
   */
  override fun disposeUIResources() {
    mySwingComponentLifetimeDefinition.terminate()
  }
  // ***** End Region for Configurable ******



  // ***** Region for SearchableConfigurable ******
  @NlsContexts.ConfigurableName
  @Contract(pure = true)
  override fun getDisplayName(): String = configurableInfo.displayName
  // ***** End Region for SearchableConfigurable ******



  // ***** Region for HierarchicalConfigurable ******
  override fun getParentId(): String? = overriddenParentId ?: configurableInfo.parentId

  /**
   * A null child leaves this configurable unchanged; any other child yields a composite wrapper
   * around both.
   */
  override fun addChild(configurable: Configurable?): HierarchicalConfigurable {
    return configurable?.let { ThinClientCompositeConfigurableWrapper(this, configurable) } ?: this
  }
  // ***** End Region for HierarchicalConfigurable ******



  // ***** Region for TopComponentProvider ******
  override fun isAvailable() = configurableInfo.isTopComponentProvider
  /**
   * Stores the controller and tries to link it, then returns the panel into which
   * requestTopComponent puts the view.
   */
  override fun getCenterComponent(controller: Configurable.TopComponentController): Component {
    localTopComponentController = controller

    tryToLinkRemoteTopComponentController()


    return myTopComponentPanel.value ?: throw IllegalStateException()
  }

  private fun tryToLinkRemoteTopComponentController() {
    val controller = localTopComponentController ?: return
    val remoteModel = remoteTopComponentControllerModel ?: return

    if (isRemoteTopComponentControllerLinked) return
    isRemoteTopComponentControllerLinked = true

    // Each subscription forwards current and later values to the controller; a null remote control
    // clears the left component.
    remoteModel.topLeftComponent.advise(mySwingComponentLifetime) { beControlModel ->
      controller.setLeftComponent(beControlModel?.let { getView(it, mySwingComponentLifetime) })
    }

    remoteModel.showProgress.advise(mySwingComponentLifetime) {
      controller.showProgress(it)
    }

    remoteModel.showProject.advise(mySwingComponentLifetime) {
      controller.showProject(it)
    }
  }
  // ***** End Region for TopComponentProvider ******



  // *****  Region for Weighted
  override fun getWeight(): Int = configurableInfo.weight
  // *****  End Region for Weighted

  override fun isProjectLevel(): Boolean = configurableInfo.projectId != null
  /**
   * Null for application-level configurables, matching isProjectLevel.
   */
  override fun getProject(): Project? = configurableInfo.projectId?.toProject()


  /**
   * Disposes only when content exists, the cache no longer holds it and the panel is not visible.
   * Setting the model's component to null lets the next ancestorAdded send a new request.
   */
  fun disposeContentComponentIfPossible() {
    val content = myLoadingPanelContent ?: return

    if (directTransferComponentsCache.contains(content)) return

    if (isLoadingPanelVisible) return


    LOG.trace(decodeString(-1368632940 + 5031, 1368632940 - 4487, 110061463285313L.toInt()) + id)


    myLoadingPanel?.also { removeLoadedContent(it) }
    myLoadingPanelContent = null


    myConfigurableModel?.contentComponent?.set(null)
  }

  /**
   * The same checks and cleanup apply to the top component. Clearing the link flag lets a newly
   * received controller model be linked.
   */
  fun disposeTopComponentIfPossible() {
    val topComponent = myTopComponent ?: return

    if (directTransferComponentsCache.contains(topComponent)) return

    if (isTopComponentPanelVisible) return


    LOG.trace(decodeString(-1739429970 + 56981, -1739429970 + 58432, 13535997529400L.toInt()) + id)


    myTopComponent?.also { myTopComponentPanel.value?.remove(it) }
    myTopComponent = null


    myConfigurableModel?.topComponentModel?.set(null)


    // Unlink previous remote TopComponent.
    isRemoteTopComponentControllerLinked = false
  }


  override fun getMarkerText() = markerText
  private var markerText: String? = null

  override fun setMarkerText(markerText: String?) {
    this.markerText = markerText
  }


  /**
   * Matches by name only: true only when Class.getName equals the class name recorded in
   * configurableInfo.
   */
  override fun <T : Any?> tryToCast(configurableClass: Class<T>): Boolean = configurableInfo.className == configurableClass.name
}
