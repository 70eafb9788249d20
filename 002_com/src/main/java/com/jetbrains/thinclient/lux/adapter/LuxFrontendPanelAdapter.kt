/*
 * Connects a Swing panel to a remote LxPanel model in both directions. Incoming model values (size
 * limits, preferred size, cursor, local components) are applied to the panel. Outgoing values
 * (panel size, screen position, visibility, graphics configuration) are written back to the model.
 * A LuxRenderer paints the model's graphics through paintComponent and is refreshed when the panel
 * becomes showing, when it is made visible, or when the graphics configuration changes. Size
 * updates are merged through a registry-timed queue, every traced value also goes to
 * signalListeners, and all subscriptions are bound to the constructor's lifetime.
 */
package com.jetbrains.thinclient.lux.adapter

import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.platform.split.connection.l.k.S.EntityWireStatistics
import com.intellij.platform.split.connection.l.x.WireStatisticsMode
import com.intellij.ui.ScreenUtil
import com.intellij.util.ui.UIUtil
import com.intellij.util.ui.update.MergingUpdateQueue
import com.intellij.util.ui.update.Update
import com.jetbrains.rd.framework.impl.startAndAdviseSuccess
import com.jetbrains.rd.ide.model.LuxLayoutSource
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.ide.model.LxWindow
import com.jetbrains.rd.platform.codeWithMe.lux.fromLx
import com.jetbrains.rd.platform.codeWithMe.lux.toLx
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.valueOrDefault
import com.jetbrains.thinclient.lux.LuxClientService
import com.jetbrains.thinclient.lux.local.LuxFrontendLocalComponentBinder
import com.jetbrains.thinclient.lux.rendering.LuxRenderer
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import com.jetbrains.thinclient.ui.addDisplayChangeListener
import com.jetbrains.thinclient.unattendedHost.toModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.GraphicsConfiguration
import java.awt.event.HierarchyEvent
import java.beans.PropertyChangeEvent
import javax.swing.SwingUtilities

/**
 * The lifetime bounds every advise, listener and coroutine created here, and both panel and model
 * must outlive it.
 */
class LuxFrontendPanelAdapter(private val lifetime: Lifetime,
                              private val panel: LuxFrontendPanel,
                              private val model: LxPanel) {
  private val logger = Logger.getInstance(LuxFrontendPanelAdapter::class.java)
  /**
   * This is a second logger category, whose name is a prefix plus the class name; when its trace
   * level is on, each outgoing update logs a Throwable so the caller's stack appears in the log.
   */
  private val paranoidLogger = Logger.getInstance(
    decryptString(507240900 + 54348, 507240900 + 44901, 90658676996860L.toInt()) + LuxFrontendPanelAdapter::class.java.name)

  /**
   * The integer value of this registry entry is the merge delay for resizes, and a value of 0
   * makes updateSizeForModel send sizes immediately.
   */
  private val resizingTimespan = Registry.get(decryptString(507240900 + 54350, 507240900 + 50716, 90658676996860L.toInt()))
  /**
   * The queue starts with the current registry delay and is kept in step by the listener
   * registered in init.
   */
  private val resizingQueue = MergingUpdateQueue(decryptString(507240900 + 54351, -507240900 - 45787, 90658676996860L.toInt()),
                                                 resizingTimespan.asInteger(),
                                                 true,
                                                 MergingUpdateQueue.ANY_COMPONENT)

  private val renderer = LuxRenderer(lifetime, panel, model.graphics)

  /**
   * This stays null until enableStatisticsGathering succeeds.
   */
  private var statisticsData: EntityWireStatistics? = null

  /**
   * Listeners are called in list order for each received and sent value, so a listener added twice
   * is called twice.
   */
  val signalListeners = mutableListOf<LuxFrontendPanel.LuxComponentSignalListener>()

  init {
    // Listeners are told before the panel changes, and revalidate makes the layout pick up the new
    // limit.
    model.minimumSize.advise(lifetime) {
      if (logger.isTraceEnabled) logger.trace(
        decryptString(-1568121480 - 60832, 1568252550 - 51147, 10160324420399L.toInt()) + it +
        decryptString(-1568121480 - 60833, -1568252550 + 58781, 10160324420399L.toInt()) + model.location)
      notifyListenersReceived(decryptString(-1568121480 - 60817, -1568252550 + 55861, 10160324420399L.toInt()), it)
      panel.minimumSize = it.fromLx()
      panel.revalidate()
    }
    model.maximumSize.advise(lifetime) {
      if (logger.isTraceEnabled) logger.trace(
        decryptString(-917227860 - 55588, 917227860 + 47225, 1991947522370L.toInt()) + it +
        decryptString(-917227860 - 55538, -917227860 - 50482, 1991947522370L.toInt()) + model.location)
      notifyListenersReceived(decryptString(-917227860 - 55587, -917227860 - 60933, 1991947522370L.toInt()), it)
      panel.maximumSize = it.fromLx()
      panel.revalidate()
    }
    // Besides relayout, a preferred size change repaints the panel, and for window models it also
    // resizes the enclosing window.
    model.preferredSize.advise(lifetime) {
      if (logger.isTraceEnabled) logger.trace(
        decryptString(781963620 + 15350, 781963620 + 27182, 110261182415254L.toInt()) + it +
        decryptString(781963620 + 15370, 781963620 + 20554, 110261182415254L.toInt()) + model.location)
      notifyListenersReceived(decryptString(781963620 + 15351, -781963620 - 19071, 110261182415254L.toInt()), it)
      panel.preferredSize = it.fromLx()
      panel.revalidate()
      panel.repaint()
      if (model is LxWindow) {
        // This is null when the panel is not inside a window, and the window step is then skipped.
        // Otherwise pack sizes the window to its preferred size, and fitToScreen adjusts the
        // bounds to fit the screen.
        val window = SwingUtilities.windowForComponent(panel)
        if (window != null) {
          window.pack()
          val bounds = window.bounds
          ScreenUtil.fitToScreen(bounds)
          window.bounds = bounds
        }
      }
    }
    model.cursor.advise(lifetime) {
      notifyListenersReceived(decryptString(158070420 + 34136, 158070420 + 34340, 73547178063650L.toInt()), it)
      UIUtil.setCursor(panel, it.fromLx())
    }
    panel.addComponentListener(LuxPanelResizeListener(panel))
    panel.addHierarchyListener(LuxPanelParentListener(lifetime, panel))
    // Changing the registry value retunes the queue at runtime, and the nested disposable drops
    // this listener when the lifetime ends.
    resizingTimespan.addListener(object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) {
        resizingQueue.setMergingTimeSpan(value.asInteger())
      }
    }, lifetime.createNestedDisposable())
    // Each local component gets its own lifetime from view, and that lifetime's end removes the
    // Swing component again through bracketIfAlive.
    model.localComponents.view(lifetime) { lf, id, lcModel -> bindLocalComponent(lf, lcModel) }
    panel.addHierarchyListener {
      // Only a change of the showing flag while the panel ends up showing refreshes the renderer;
      // hiding the panel does nothing here.
      if ((it.changeFlags.toInt() and HierarchyEvent.SHOWING_CHANGED) != 0 && panel.isShowing) {
        updateRenderer()
      }
    }
    panel.addPropertyChangeListener(decryptString(507240900 + 54360, 507240900 + 50047, 90658676996860L.toInt())) { e: PropertyChangeEvent ->
      val configuration = e.newValue as? GraphicsConfiguration
      if (configuration != null) {
        val configurationModel = configuration.toModel()
        if (logger.isTraceEnabled) {
          logger.trace(decryptString(-1971423870 + 24540, -1971423870 + 25393, 51705139861916L.toInt()) + model +
                       decryptString(-1971423870 + 24541, -1971423870 + 4215, 51705139861916L.toInt()) + configurationModel)
        }
        model.graphicsConfiguration.set(configurationModel)
      }
    }
    addDisplayChangeListener(lifetime) {
      // The configuration is read on the EDT, and a panel without a configuration, for example one
      // that is not displayable, is skipped.
      UIUtil.invokeLaterIfNeeded {
        val configuration = panel.graphicsConfiguration ?: return@invokeLaterIfNeeded
        val configurationModel = configuration.toModel()
        if (logger.isTraceEnabled) {
          logger.trace(decryptString(-262140000 + 36418, -262140000 + 57532, 103302291312934L.toInt()) + model +
                       decryptString(-262140000 + 36419, 262140000 - 34577, 103302291312934L.toInt()) + configurationModel)
        }
        model.graphicsConfiguration.set(configurationModel)
      }
    }
    model.graphicsConfiguration.advise(lifetime) { updateRenderer() }
  }

  /**
   * The service is looked up again on every access.
   */
  private val clientService: LuxClientService get() = LuxClientService.getInstance()

  fun getStatisticsData() = statisticsData

  private fun notifyListenersReceived(name: String, value: Any?) {
    for (listener in signalListeners) {
      listener.signalReceived(name, value)
    }
  }

  private fun notifyListenersSent(name: String, value: Any?) {
    for (listener in signalListeners) {
      listener.signalSent(name, value)
    }
  }

  /**
   * The listener is removed from the renderer when the given lifetime ends.
   */
  fun addRendererListener(lifetime: Lifetime, listener: LuxRendererListener) {
    renderer.listeners.addUnique(lifetime, listener)
  }

  private fun bindLocalComponent(lifetime: Lifetime, lcModel: LxLocalComponent) {
    if (logger.isTraceEnabled) {
      logger.trace(decryptString(-799920210 + 24897, -799920210 + 22796, 116354159139852L.toInt()) + lcModel::class.simpleName +
                   decryptString(-799920210 + 24890, -799920210 + 36576, 116354159139852L.toInt()) + model.location)
    }
    notifyListenersReceived(decryptString(-799920210 + 24891, 799920210 - 25636, 116354159139852L.toInt()), lcModel)

    // The first registered binder whose accept returns true handles the component. If none
    // matches, the component is only logged and reported to listeners.
    val binder = LuxFrontendLocalComponentBinder.EP_NAME.extensionList.find { it.accept(lcModel) }
    if (binder == null) return

    val component = binder.bind(lifetime, lcModel, panel)
    // Bounds and visibility are advised before the component is added, so the current values are
    // applied first.
    lcModel.bounds.advise(lifetime) {
      if (logger.isTraceEnabled) {
        logger.trace(decryptString(140244900 - 13668, 140244900 + 1045, 4870633131655L.toInt()) + it +
                     decryptString(140244900 - 13605, 140244900 - 2277, 4870633131655L.toInt()) + lcModel.location)
      }
      notifyListenersReceived(decryptString(140244900 - 13637, -140244900 + 2396, 4870633131655L.toInt()) + lcModel.location +
                              decryptString(140244900 - 13638, -140244900 + 30065, 4870633131655L.toInt()), it)

      component.bounds = it.fromLx()
      component.revalidate()
    }
    lcModel.visible.advise(lifetime) {
      if (logger.isTraceEnabled) {
        logger.trace(decryptString(-243659130 - 25674, -243659130 - 35030, 50688960358118L.toInt()) + it +
                     decryptString(-243659130 - 25704, -243659130 - 34728, 50688960358118L.toInt()) + lcModel.location)
      }
      notifyListenersReceived(decryptString(-243659130 - 25673, -243659130 - 23668, 50688960358118L.toInt()) + lcModel.location +
                              decryptString(-243659130 - 25676, 243659130 + 13660, 50688960358118L.toInt()), it)

      component.isVisible = it
    }
    // The component is added only if the lifetime is still alive, and it is removed when that
    // lifetime terminates.
    lifetime.bracketIfAlive({
                              panel.add(component)
                            }, {
                              panel.remove(component)
                            })
  }

  var isVisible: Boolean
    get() {
      // This reads false while the model has no value yet.
      return model.visible.valueOrDefault(false)
    }
    set(v) {
      if (logger.isTraceEnabled) {
        logger.trace(decryptString(452715780 - 19926, 452715780 - 1976, 58914519112648L.toInt()) + model.visible.valueOrNull +
                     decryptString(452715780 - 19925, 452715780 - 8223, 58914519112648L.toInt()) + v +
                     decryptString(452715780 - 19924, 452715780 - 10516, 58914519112648L.toInt()) + model.location)
      }
      if (paranoidLogger.isTraceEnabled) {
        paranoidLogger.trace(Throwable())
      }
      notifyListenersSent(decryptString(452715780 - 19923, -452715780 + 19824, 58914519112648L.toInt()), v)
      // The renderer is refreshed before the model's visibility changes, but only when becoming
      // visible.
      if (v) updateRenderer()
      model.visible.set(v)
    }

  fun enableStatisticsGathering() {
    // This also throws when getWireStats returns null, because null is not equal to PerEntity.
    if (clientService.getWireStats()?.mode() != WireStatisticsMode.PerEntity) {
      throw IllegalArgumentException(decryptString(-1065992310 - 4887, -1065992310 - 5596, 110598636855433L.toInt()))
    }
    statisticsData = clientService.getWireStats()!!.entity(model.rdid)
  }

  fun updatePositionForModel() {
    // AWT throws IllegalComponentStateException here if the panel is not showing. Unlike the size
    // path, the position is sent on every call, even when unchanged.
    val locationOnScreen = panel.locationOnScreen
    val name = decryptString(1818203040 + 32749, 1818203040 + 57330, 5958937894774L.toInt())
    notifyListenersSent(name, locationOnScreen.toLx())
    if (logger.isTraceEnabled) {
      logger.trace(decryptString(1818203040 + 32746, 1818203040 + 53389, 5958937894774L.toInt()) + model.position.valueOrNull +
                   decryptString(1818203040 + 32747, -1818203040 - 49852, 5958937894774L.toInt()) + locationOnScreen.toLx() +
                   decryptString(1818203040 + 32750, 1818203040 + 43950, 5958937894774L.toInt()) + model.location)
    }
    if (paranoidLogger.isTraceEnabled) {
      paranoidLogger.trace(Throwable())
    }
    model.position.set(locationOnScreen.toLx())
  }

  /**
   * Each instance has its own identity object, but canEat lets a newly queued ResizeUpdate absorb
   * pending ones, so a burst of resizes runs once per merge window. It runs on the EDT and reads
   * the panel size at that moment.
   */
  private inner class ResizeUpdate : Update(Any()) {
    override fun run() {
      launchOnEDT {
        doUpdateSizeForModel()
      }
    }

    override fun canEat(update: Update) = update is ResizeUpdate
  }

  /**
   * Example: model size null, panel 800x600, so the size is sent at once as the first size. A
   * later 810x600 with a delay of 300 is queued. A repeat of 810x600 returns early because it
   * equals the model value.
   */
  fun updateSizeForModel() {
    val size = panel.size
    if (size.toLx() == model.size.valueOrNull) return
    val isFirstSize = model.size.valueOrNull == null
    // Panels whose layout comes from the frontend become visible as soon as they get a size,
    // before that size is sent.
    if (model.layoutSource == LuxLayoutSource.Frontend) {
      if (!isVisible) isVisible = true
    }
    if (isFirstSize || resizingTimespan.asInteger() == 0) {
      doUpdateSizeForModel()
      return
    }
    resizingQueue.queue(ResizeUpdate())
  }

  private fun doUpdateSizeForModel() {
    val size = panel.size
    // skip degenerate sizes
    if (size.width <= 1 || size.height <= 1) return
    notifyListenersSent(decryptString(2146533390 + 25827, -2146533390 - 23877, 116520314316814L.toInt()), size.toLx())
    if (logger.isTraceEnabled) {
      logger.trace(decryptString(2146533390 + 25840, -2146533390 - 13837, 116520314316814L.toInt()) + model.size.valueOrNull +
                   decryptString(2146533390 + 25829, -2146533390 - 8470, 116520314316814L.toInt()) + size.toLx() +
                   decryptString(2146533390 + 25832, 2146533390 + 18472, 116520314316814L.toInt()) + model.location)
    }
    if (paranoidLogger.isTraceEnabled) {
      paranoidLogger.trace(Throwable())
    }
    model.size.set(size.toLx())
  }

  fun updateRenderer() {
    // After the lifetime ends, this does nothing.
    lifetime.executeIfAlive {
      renderer.updateRenderer()
    }
  }

  fun paintComponent(g: Graphics) {
    // This throws ClassCastException if the graphics object is not a Graphics2D.
    renderer.draw(g as Graphics2D)
  }

  protected fun launchOnEDT(runnable: () -> Unit): Job {
    // ModalityState.any lets the block run even while a modal dialog is open, and the job is
    // cancelled along with the lifetime's coroutine scope.
    return lifetime.coroutineScope.launch(Dispatchers.EDT + ModalityState.any().asContextElement()) { runnable() }
  }

  internal fun forceHostToRepaint(repaintFinishCb: (() -> Unit)? = null) {
    notifyListenersSent(decryptString(1324724490 - 16628, -1324724490 + 21379, 65104438967525L.toInt()), null)
    if (logger.isTraceEnabled) {
      logger.trace(decryptString(1324724490 - 16633, -1324724490 + 45144, 65104438967525L.toInt()) + model.location)
    }
    if (paranoidLogger.isTraceEnabled) {
      paranoidLogger.trace(Throwable())
    }

    // The callback runs only when the repaint request succeeds. Depending on the registry flag, it
    // is either posted to the EDT with invokeLater or run directly in the success handler.
    model.requestRepaint.startAndAdviseSuccess(Unit) {
      if (logger.isTraceEnabled) {
        logger.trace(decryptString(-703059480 - 1858, -703059480 + 16927, 101416359718523L.toInt()) + model.location)
      }
      if (repaintFinishCb != null) {
        if (Registry.`is`(decryptString(-703059480 - 1859, 703059480 - 3177, 101416359718523L.toInt()))) {
          SwingUtilities.invokeLater { repaintFinishCb() }
        }
        else {
          repaintFinishCb()
        }
      }
    }
  }

  internal val bitmapSizeInBytes get() = renderer.bitmapSizeInBytes

  override fun toString(): String {
    // The result is the simple class name, then a separator string, then the panel's luxId.
    return "${this::class.simpleName}${decryptString(-475259820 + 21730, 475259820 - 18017, 70711866310083L.toInt())}${panel.luxId}" + ""
  }

  companion object {
    /**
     * These masks are cycled by character index modulo 7 inside unpackStrings.
     */
    private val SEGMENT_MASKS = intArrayOf(22, 7, 101, 55, 93, 4, 29)

    /**
     * There are 256 entries, so any low byte of a string's first character is a valid index.
     */
    private val SEED_OFFSETS = intArrayOf(
      174, 128, 3, 40, 98, 28, 121, 54, 230, 125, 179, 195, 171, 115, 158, 199,
      117, 168, 36, 252, 186, 122, 25, 19, 161, 26, 155, 229, 58, 32, 196, 27,
      136, 147, 93, 160, 53, 187, 212, 5, 116, 44, 52, 133, 77, 126, 30, 88,
      68, 22, 173, 35, 227, 79, 60, 152, 85, 165, 69, 124, 112, 101, 149, 206,
      37, 203, 207, 243, 57, 156, 223, 99, 142, 49, 205, 245, 204, 66, 42, 241,
      67, 45, 254, 138, 240, 120, 73, 90, 118, 62, 29, 113, 129, 114, 41, 176,
      197, 237, 100, 154, 143, 188, 225, 175, 217, 239, 178, 208, 139, 140, 232, 135,
      1, 251, 123, 153, 131, 94, 228, 185, 48, 43, 202, 141, 249, 218, 47, 166,
      201, 137, 109, 91, 157, 164, 255, 46, 0, 250, 146, 83, 71, 23, 222, 8,
      253, 65, 61, 12, 224, 162, 200, 130, 242, 221, 119, 56, 145, 213, 6, 191,
      102, 38, 167, 246, 216, 182, 219, 107, 132, 181, 86, 233, 103, 74, 81, 63,
      72, 190, 108, 17, 14, 180, 15, 84, 163, 59, 172, 97, 80, 110, 18, 220,
      238, 20, 105, 169, 226, 33, 89, 82, 215, 7, 127, 184, 9, 183, 50, 211,
      106, 148, 170, 235, 104, 209, 236, 16, 2, 248, 87, 189, 34, 76, 55, 10,
      78, 4, 64, 198, 95, 194, 134, 192, 247, 111, 159, 144, 51, 11, 177, 150,
      13, 70, 193, 244, 231, 214, 210, 96, 151, 21, 24, 234, 39, 75, 92, 31)

    /**
     * These two arrays are parallel and indexed by the slot computed in decryptString. The second
     * one holds results lazily and is filled on first use.
     */
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    init {
      // Both blobs fill one 55-entry table. The second call starts at the count returned by the
      // first and uses its own first length and key.
      val strings = arrayOfNulls<String>(55)
      val count = unpackStrings(strings, 0, "", 8, 39)
      unpackStrings(strings, count, "", 29, 119)
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(55)
    }

    // splits a packed blob of length-prefixed segments into the string table
    private fun unpackStrings(target: Array<String?>, start: Int, data: String, firstLength: Int, key: Int): Int {
      var count = start
      var position = 0
      var length = firstLength
      while (true) {
        // Each segment is length characters long, starting at position.
        val chars = data.substring(position, position + length).toCharArray()
        var i = 0
        do {
          // Each character is xored with the key combined with one of the seven masks, chosen by
          // the character's index within the segment.
          chars[i] = (chars[i].code xor (key xor SEGMENT_MASKS[i % 7])).toChar()
          i++
        }
        while (i < chars.size)
        target[count++] = String(chars).intern()
        position += length
        // After a segment, one character gives the next segment's length. For example, with
        // firstLength 8, characters 0 to 7 form the first string, and the code of character 8 sets
        // the next length.
        if (position >= data.length) return count
        length = data[position].code
        position++
      }
    }

    // decodes an entry of the string table and caches the result
    private fun decryptString(index: Int, seed: Int, key: Int): String {
      // The slot must fall below 55, the size of both tables, or the array access throws.
      val slot = (index xor key xor 0x4ce8) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The first character's low byte picks the offset, and both running keys start from the
        // bytes of seed xor key minus that offset.
        val offset = SEED_OFFSETS[chars[0].code and 0xff]
        val mixed = seed xor key
        var even = (mixed and 0xff) - offset
        // Negative results wrap into one byte. For example, a low byte of 10 with an offset of 30
        // gives -20 + 256 = 236.
        if (even < 0) even += 256
        var odd = ((mixed and 0xffff) ushr 8) - offset
        if (odd < 0) odd += 256
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor even).toChar()
            // The key is rotated right by 3 within a byte, then mixed with the character just
            // produced. Each later character therefore depends on the ones before it at the same
            // parity.
            even = (((even ushr 3) or (even shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor odd).toChar()
            odd = (((odd ushr 3) or (odd shl 5)) xor chars[i].code) and 0xff
          }
        }
        // The result is cached, so each slot is computed at most once. Later calls with the same
        // slot return the cached string regardless of seed.
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }
}
