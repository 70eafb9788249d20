/*
 * Shows an icon, a status label and a host label in one horizontal panel that paints and responds
 * like a toolbar action button. Text, icon, tooltip and status are read from a Presentation at
 * construction and then kept current by a property listener. Mouse events update rollover and
 * press flags, which getPopState combines into the state that picks the painted background and its
 * color. A release over the panel runs the wrapped AnAction through the action manager's
 * callbacks, then asks the enclosing toolbar to refresh. A companion object decodes table strings
 * on demand; they serve as the property names, the place to compare and a theme color key.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import com.intellij.icons.AllIcons
import com.intellij.ide.DataManager
import com.intellij.ide.HelpTooltip
import com.intellij.ide.ui.UISettings
import com.intellij.internal.statistic.collectors.fus.ui.persistence.ToolbarClicksCollector
import com.intellij.openapi.actionSystem.ActionButtonComponent
import com.intellij.openapi.actionSystem.ActionToolbar
import com.intellij.openapi.actionSystem.ActionUiKind
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.ex.ActionButtonLook
import com.intellij.openapi.actionSystem.ex.ActionManagerEx
import com.intellij.openapi.wm.impl.customFrameDecorations.header.toolbar.getHeaderBackgroundColor
import com.intellij.ui.ExperimentalUI
import com.intellij.ui.JBColor
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.accessibility.ScreenReader
import com.jetbrains.thinclient.unattendedHost.controlCenter.StatusLabelUpdate
import com.jetbrains.thinclient.unattendedHost.controlCenter.UnattendedHostMenuLabelAction
import org.jetbrains.annotations.Nls
import java.awt.AWTEvent
import java.awt.Color
import java.awt.Dimension
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.Insets
import java.awt.Rectangle
import java.awt.RenderingHints
import java.awt.event.MouseEvent
import java.awt.geom.RoundRectangle2D
import javax.swing.BorderFactory
import javax.swing.BoxLayout
import javax.swing.Icon
import javax.swing.JLabel
import javax.swing.JPanel

/**
 * Acts as an ActionButtonComponent so shared button painting and the header color helper can query
 * its pop state.
 */
class HostLabelDropdown
internal constructor(
  private val action: AnAction,
  private val place: String,
  private val presentation: Presentation,
) : JPanel(), ActionButtonComponent {
  // Whether hostLabel is currently a child; updateShowState compares against it so that it adds or
  // removes the label only when the value changes.
  private var _shouldShow: Boolean = true
  internal val newUiBorders: Insets = JBUI.CurrentTheme.MainToolbar.Dropdown.borderInsets()

  // Each child label hands every mouse event back to the panel through fixHoveringOnMainToolbar
  // after its own handling.
  private val iconLabel = object : JLabel(AllIcons.Debugger.Console) {
    override fun processMouseEvent(e: MouseEvent) {
      super.processMouseEvent(e)
      fixHoveringOnMainToolbar(e)
    }
  }
  private val hostLabel = object : JLabel() {
    override fun processMouseEvent(e: MouseEvent) {
      super.processMouseEvent(e)
      fixHoveringOnMainToolbar(e)
    }
  }
  private val statusLabel = object : StatusLabel() {
    override fun processMouseEvent(e: MouseEvent) {
      super.processMouseEvent(e)
      fixHoveringOnMainToolbar(e)
    }
  }

  // may still be null while the JPanel constructor calls updateUI()
  private val look = ActionButtonLook.SYSTEM_LOOK

  // True between MOUSE_ENTERED and MOUSE_EXITED; a release only runs the action while this is
  // still true.
  private var myRollover: Boolean = false
  // Set on an accepted left-button press and cleared on release; with rollover it yields the
  // PUSHED state.
  private var myMouseDown = false

  init {
    layout = BoxLayout(this, BoxLayout.X_AXIS)
    isOpaque = false
    border = BorderFactory.createEmptyBorder()
    if (ExperimentalUI.isNewUI()) {
      border = JBUI.Borders.emptyTop(3)
    }
    background = JBColor.PanelBackground
    // The panel takes keyboard focus only while a screen reader is active, so the focus branch of
    // getPopState can only apply then.
    isFocusable = ScreenReader.isActive()
    // Enabling mouse events lets processMouseEvent receive them even when no mouse listener is
    // registered.
    enableEvents(AWTEvent.MOUSE_EVENT_MASK)
    presentation.text?.let { setText(it) }
    iconLabel.setIcon(presentation.icon)
    (presentation.getClientProperty(UnattendedHostMenuLabelAction.STATUS_KEY) as StatusLabelUpdate?)?.let { (newStatus, newTooltip) ->
      statusLabel.updateStatus(newStatus, newTooltip)
    }
    // The listener keeps children in sync with later presentation changes; values of an unexpected
    // type are ignored by the safe casts.
    presentation.addPropertyChangeListener { e ->
      when (e.propertyName) {
        // The first three property names come from the string table; their branches update the
        // host text, the tooltip and the icon.
        decodeString(1234417260 - 7384, 1234417260 + 13906, 78016846498501L.toInt()) -> (e.newValue as? String)?.let { setText(it) }
        decodeString(1234417260 - 7383, -1234417260 + 8102, 78016846498501L.toInt()) -> setTooltipText(e.newValue as? String)
        decodeString(1234417260 - 7382, -1234417260 + 197, 78016846498501L.toInt()) -> (e.newValue as? Icon)?.let { iconLabel.setIcon(it) }
        UnattendedHostMenuLabelAction.STATUS_KEY.toString() -> {
          (e.newValue as? StatusLabelUpdate)?.let { (newStatus, newTooltip) ->
            statusLabel.updateStatus(newStatus, newTooltip)
          }
        }
      }
    }
    // At construction there is no rollover, press or focus, so this takes the named theme color
    // branch of getBackgroundColor.
    background = getBackgroundColor()
    // Child order sets the left-to-right order in the BoxLayout; hostLabel is last, so re-adding
    // it in updateShowState restores the same order.
    add(iconLabel)
    add(statusLabel)
    add(hostLabel)
  }

  private fun getText(): String {
    return hostLabel.text
  }

  private fun setText(value: String) {
    hostLabel.text = value
  }

  private fun getTooltipText(): String? {
    return hostLabel.toolTipText
  }

  // The tooltip goes onto the panel, not onto hostLabel, even though getTooltipText reads the
  // label's value.
  private fun setTooltipText(value: String?) {
    updateToolTipText(value)
  }

  internal fun fixHoveringOnMainToolbar(e: MouseEvent) {
    // Forwarding happens only when place equals one decoded table string; in any other place,
    // labels do not pass their events on.
    if (place == decodeString(2121892230 + 13061, 2121892230 + 26895, 132918525962192L.toInt())) {
      processMouseEvent(e)
    }
  }

  // Repeated calls with the same value change nothing. With false, getBackgroundColor returns null
  // for hover and press, so no highlight is painted in the new UI.
  fun updateShowState(shouldShow: Boolean) {
    if (shouldShow) {
      if (!_shouldShow) {
        add(hostLabel)
      }
    } else {
      if (_shouldShow) {
        remove(hostLabel)
      }
    }
    this._shouldShow = shouldShow
  }

  // The panel is not opaque, so this background is the only thing painted behind the children.
  override fun paintComponent(g: Graphics) {
    if (ExperimentalUI.isNewUI()) {
      paintBackgroundNewUi(g)
    } else {
      look.paintBackground(g, this)
    }
  }

  // Fills the whole component with a rounded rectangle using the theme's hover arc, in the color
  // of the current state.
  private fun paintBackgroundNewUi(g: Graphics) {
    val state = getPopState()
    // State 0 draws nothing; a null color from getBackgroundColor also stops before any drawing.
    if (state == 0) {
      return
    }
    val bounds = Rectangle(size)
    val color = getBackgroundColor() ?: return
    // A copy of the Graphics keeps the rendering hints from leaking to the caller, and finally
    // disposes of it even if filling throws.
    val g2 = g.create() as Graphics2D
    try {
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
      g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE)
      val arc = JBUI.CurrentTheme.MainToolbar.Button.hoverArc().float
      g2.color = color
      val actionButtonBackground = RoundRectangle2D.Float(
        bounds.x.toFloat(),
        bounds.y.toFloat(),
        bounds.width.toFloat(),
        bounds.height.toFloat(),
        arc,
        arc)
      g2.fill(actionButtonBackground)
    } finally {
      g2.dispose()
    }
  }

  // In the old UI only the shared button look is refreshed, and the panel's own delegate is left
  // alone.
  override fun updateUI() {
    if (ExperimentalUI.isNewUI()) {
      super.updateUI()
    } else {
      look?.updateUI()
    }
  }

  private fun updateToolTipText(@Nls description: String?) {
    // With IDE help tooltips enabled, any installed HelpTooltip is removed first, and a new one is
    // installed only for a non-empty description. Otherwise plain Swing tooltip text is set, and
    // null clears it.
    if (UISettings.isIdeHelpTooltipEnabled) {
      HelpTooltip.dispose(this)
    } else {
      toolTipText = description
      return
    }
    if (!description.isNullOrEmpty()) {
      HelpTooltip().setDescription(description).installOn(this)
    }
  }

  // Presses with Meta held or with any button other than the left one are ignored for press and
  // release handling.
  private fun checkSkipPressForEvent(e: MouseEvent): Boolean {
    return when {
      e.isMetaDown -> true
      e.button != MouseEvent.BUTTON1 -> true
      else -> false
    }
  }

  // Builds a TOOLBAR event from this component's data context and runs the action wrapped in the
  // action manager's before and after callbacks.
  private fun performAction(e: MouseEvent) {
    val dataContext: DataContext = DataManager.getInstance().getDataContext(this)
    val event = AnActionEvent.createEvent(dataContext, presentation, place, ActionUiKind.TOOLBAR, e)
    if (!isEnabled) return
    val actionManager = event.actionManager as ActionManagerEx
    // The lambda goes through actionPerformed so the help tooltip is hidden before the action
    // runs.
    val result = actionManager.performWithActionCallbacks(action, event) { actionPerformed(event) }
    if (result.isPerformed) {
      // A click is recorded only when the event's input event is a MouseEvent; after any performed
      // action, the nearest toolbar updates its actions asynchronously.
      val isFromContextMenu = event.inputEvent is MouseEvent
      if (isFromContextMenu) {
        ToolbarClicksCollector.record(action, place, e, event.dataContext)
      }
      ActionToolbar.findToolbarBy(this)?.updateActionsAsync()
    }
  }

  private fun actionPerformed(event: AnActionEvent) {
    HelpTooltip.hide(this)
    action.actionPerformed(event)
  }

  override fun processMouseEvent(e: MouseEvent) {
    super.processMouseEvent(e)
    // Events already consumed by listeners leave the rollover and press flags unchanged.
    if (e.isConsumed) return

    val skipPress = checkSkipPressForEvent(e)

    when (e.id) {
      // A press while disabled or skipped leaves myMouseDown false, so the state cannot become
      // PUSHED.
      MouseEvent.MOUSE_PRESSED -> if (!skipPress && isEnabled) {
        myMouseDown = true
        repaint()
      }

      MouseEvent.MOUSE_RELEASED -> {
        if (!skipPress && isEnabled) {
          myMouseDown = false
          // Pressing, dragging out and then releasing clears rollover on exit, so the action is
          // not run.
          if (myRollover) {
            performAction(e)
          }
          repaint()
        }
      }

      // Enter and exit update rollover even when disabled; getPopState still checks isEnabled
      // before showing hover.
      MouseEvent.MOUSE_ENTERED -> {
        myRollover = true
        repaint()
      }

      MouseEvent.MOUSE_EXITED -> {
        myRollover = false
        repaint()
      }
    }
  }

  // Width is the layout's sum of the children; height is fixed at the toolbar's minimum button
  // height whatever the children ask for.
  override fun getPreferredSize(): Dimension {
    return Dimension(super.getPreferredSize().width, ActionToolbar.DEFAULT_MINIMUM_BUTTON_SIZE.height)
  }

  // Example: hovered, pressed and enabled gives PUSHED; hovered and enabled only gives POPPED; not
  // hovered but focused gives 2; anything else gives NORMAL.
  override fun getPopState(): Int {
    return if (myRollover && myMouseDown && isEnabled) {
      ActionButtonComponent.PUSHED
    } else if (myRollover && isEnabled) {
      ActionButtonComponent.POPPED
    } else if (this.isFocusOwner) {
      2
    } else {
      ActionButtonComponent.NORMAL
    }
  }

  // Pushed and popped states use the header color for that state, or null when hostLabel is
  // hidden. Other states use a named theme color that falls back to the foreground color.
  private fun getBackgroundColor(): Color? {
    return when (getPopState()) {
      ActionButtonComponent.PUSHED,
      ActionButtonComponent.POPPED -> {
        if (!_shouldShow) {
          return null
        }
        getHeaderBackgroundColor(this, getPopState())
      }
      else -> JBColor.namedColor(decodeString(-93059700 - 27747, 93059700 + 15360, 109642018196095L.toInt()), JBColor.foreground())
    }
  }

  companion object {
    // per-position masks of the packed string table
    private val packMasks: IntArray = intArrayOf(104, 56, 37, 2, 25, 73, 58)

    /**
     * Both packed segments fill one 15-slot array; the second call starts at the slot returned by
     * the first.
     */
    private val encodedStrings: Array<String?> = arrayOfNulls<String>(15).also {
      val next = unpackStrings("", 6, 12, it, 0)
      unpackStrings("", 11, 11, it, next)
    }
    /**
     * Cache parallel to encodedStrings; each slot is filled on first decode and reused after that.
     */
    private val decodedStrings: Array<String?> = arrayOfNulls<String>(15)

    /**
     * Indexed by the low byte of an entry's first character, giving a base that is subtracted from
     * both key bytes.
     */
    private val keyByFirstChar: IntArray = intArrayOf(
      20, 55, 88, 89, 226, 141, 210, 60, 160, 85, 189, 101, 5, 98, 26, 117,
      69, 52, 32, 163, 67, 92, 22, 178, 66, 93, 197, 107, 195, 39, 174, 225,
      106, 202, 2, 176, 206, 49, 233, 75, 1, 205, 130, 110, 156, 170, 209, 208,
      83, 3, 198, 38, 123, 250, 248, 21, 56, 158, 243, 148, 143, 78, 42, 74,
      238, 94, 213, 9, 235, 29, 65, 127, 54, 73, 121, 204, 184, 211, 133, 64,
      237, 151, 12, 122, 76, 90, 220, 182, 171, 17, 84, 87, 154, 152, 112, 36,
      216, 104, 192, 236, 96, 128, 18, 118, 142, 254, 95, 135, 134, 63, 252, 126,
      114, 125, 146, 251, 232, 177, 27, 172, 61, 162, 91, 10, 40, 218, 173, 45,
      247, 191, 46, 132, 24, 227, 14, 145, 62, 15, 25, 37, 167, 79, 41, 234,
      80, 57, 231, 194, 203, 116, 144, 99, 100, 221, 129, 140, 241, 217, 8, 161,
      196, 31, 223, 131, 35, 124, 219, 175, 188, 43, 245, 97, 68, 105, 224, 169,
      249, 23, 159, 82, 214, 72, 164, 44, 47, 0, 181, 58, 4, 102, 108, 229,
      86, 239, 7, 33, 255, 199, 137, 166, 77, 115, 165, 168, 180, 81, 113, 103,
      6, 183, 253, 50, 215, 193, 48, 179, 212, 70, 200, 120, 190, 13, 30, 111,
      201, 59, 150, 186, 34, 147, 222, 53, 240, 119, 109, 136, 19, 155, 11, 149,
      153, 139, 207, 242, 187, 51, 244, 228, 246, 157, 230, 185, 28, 16, 71, 138,
    )

    // Splits a packed segment into length-prefixed entries and unmasks each of them; returns the next free slot.
    private fun unpackStrings(packed: String, firstLength: Int, mask: Int, out: Array<String?>, start: Int): Int {
      var slot = start
      var length = firstLength
      // Starting at -1 lets the increment at the loop top land on 0 first, and later on the slot
      // after each length character.
      var index = -1
      while (true) {
        index++
        val chars = packed.substring(index, index + length).toCharArray()
        for (i in chars.indices) {
          // Each character is XORed with the segment mask and a position mask that cycles every 7
          // characters.
          chars[i] = (chars[i].code xor (mask xor packMasks[i % 7])).toChar()
        }
        out[slot++] = String(chars).intern()
        index += length
        if (index >= packed.length) return slot
        // The character after an entry holds the next entry's length. Example: with a first length
        // of 6, the entry spans 0..5, position 6 gives the next length, and the next entry starts
        // at 7.
        length = packed[index].code
      }
    }

    // Decodes one entry of the string table on first use and caches it.
    private fun decodeString(seed: Int, part: Int, key: Int): String {
      // Only the low 16 bits of the mixed seed, key and constant form the index; it must fall
      // within the 15 table slots.
      val idx = (seed xor key xor 0xFFFF935D.toInt()) and 0xFFFF
      if (decodedStrings[idx] == null) {
        val chars = encodedStrings[idx]!!.toCharArray()
        val base = keyByFirstChar[chars[0].code and 0xFF]
        val partLo = part xor key
        // Negative differences wrap into 0..255. Example: a low byte of 10 with base 20 gives -10,
        // then 246.
        var loKey = (partLo and 0xFF) - base; if (loKey < 0) loKey += 256
        var hiKey = ((partLo and 0xFFFF) ushr 8) - base; if (hiKey < 0) hiKey += 256
        for (i in chars.indices) {
          // Even positions use the low key and odd positions the high key, so the two streams
          // evolve separately.
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor loKey).toChar()
            // Infix operators bind left to right, so the key is rotated right by 3 within a byte,
            // XORed with the decoded character and masked to 8 bits. Example: key 1 rotates to 32
            // before the XOR.
            loKey = ((loKey ushr 3) or (loKey shl 5)) xor chars[i].code and 0xFF
          } else {
            chars[i] = (chars[i].code xor hiKey).toChar()
            hiKey = ((hiKey ushr 3) or (hiKey shl 5)) xor chars[i].code and 0xFF
          }
        }
        // Interning makes later decodes of the same slot return the identical String instance.
        decodedStrings[idx] = String(chars).intern()
      }
      return decodedStrings[idx]!!
    }

  }
}
