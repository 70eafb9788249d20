/*
 * Decides which Swing components in a Lux-managed window are exposed to the client as backend (BE)
 * controls, and binds the accepted ones. The host calls accept for each component. For an accepted
 * component it calls bind, which converts it into a tracked BE model, suppresses its local editor
 * painting for the binding lifetime, and reports the host component. Log messages come from a
 * string table in the companion that is built once at class initialization and decoded lazily per
 * entry.
 */
package com.jetbrains.rdserver.lux.local

import com.intellij.execution.console.LanguageConsoleImpl
import com.intellij.execution.impl.ConsoleViewImpl
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.editor.EditorKind
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.openapi.editor.impl.EditorImpl
import com.intellij.openapi.util.UserDataHolder
import com.intellij.ui.RemoteTransferUIManager
import com.intellij.ui.jcef.JBCefBrowser
import com.jetbrains.rd.ide.model.LxLocalBeControl
import com.jetbrains.rd.platform.util.TreeTraverse
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import com.jetbrains.rdserver.options.BackendRemoteSettingsHost
import com.jetbrains.rdserver.ui.converters.BeConversionContext
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.converters.toBeModel

import java.awt.Component
import java.awt.Dialog
import java.awt.Window

import javax.swing.JComponent
import javax.swing.JScrollPane
import javax.swing.RootPaneContainer

/**
 * Backend local binder that exposes components to Lux as BE controls.
 */
class LuxBackendLocalBeControlBinder : LuxBackendLocalBinder {
  /**
   * Rejects editors marked as forbidden, diff editors, editors in a settings host window, editors
   * in a window with a modal ancestor, and editors inside a scroll pane. Each check returns early,
   * so the cheapest flag checks run first.
   */
  private fun shouldAcceptEditor(component: EditorComponentImpl, adapter: LuxComponentAdapter): Boolean {
    val editor = component.editor as UserDataHolder
    if (RemoteTransferUIManager.isBeControlizationForbiddenInLux(editor)) return false
    if (component.editor.editorKind == EditorKind.DIFF) return false

    val rootPaneContainer = adapter.window as? RootPaneContainer
    // The comparison with true is needed because the client property is untyped: a missing
    // property (null) or a non-Boolean value counts as not a settings host window.
    val isSettingsHostWindow = rootPaneContainer?.rootPane?.getClientProperty(BackendRemoteSettingsHost.SETTINGS_HOST_WINDOW_KEY) == true
    if (isSettingsHostWindow) return false

    // Walks the whole owner chain, so a non-modal window owned by a modal dialog is also rejected.
    if (isWindowOrItsAncestorModal(adapter.window)) return false

    // Editors placed inside a scroll pane are not BE controlled
    if (isInsideScrollPane(component.editor.component)) return false

    return true
  }

  /**
   * Consoles only honour the forbidden flag, unlike editors, which go through the window and
   * scroll pane checks.
   */
  private fun shouldAcceptComponent(component: JComponent): Boolean {
    if (RemoteTransferUIManager.isBeControlizationForbiddenInLux(component)) return false
    return true
  }

  private fun isInsideScrollPane(component: Component): Boolean {
    // Any JScrollPane on the parent chain to the root is enough to return true.
    return TreeTraverse.pathToRoot(component, Component::getParent).any { it is JScrollPane }
  }

  /**
   * Branches are tried in order and the first match wins. A component reported as well
   * controlizable is accepted before the type-specific checks run, even if it is an editor that
   * shouldAcceptEditor would reject. Every accepting branch yields the same skip-subtree
   * behaviour.
   */
  override fun accept(component: JComponent, adapter: LuxComponentAdapter): LuxBackendLocalBinder.AcceptBehavior =
    when {
      RemoteTransferUIManager.isWellBeControlizable(component) -> {
        LuxBackendLocalBinder.AcceptBehavior.ACCEPT_SKIP_SUBTREE
      }

      component is ConsoleViewImpl && shouldAcceptComponent(component) -> {
        LuxBackendLocalBinder.AcceptBehavior.ACCEPT_SKIP_SUBTREE
      }

      component is EditorComponentImpl && shouldAcceptEditor(component, adapter)-> {
        LuxBackendLocalBinder.AcceptBehavior.ACCEPT_SKIP_SUBTREE
      }

      component is JBCefBrowser.MyPanel -> {
        LuxBackendLocalBinder.AcceptBehavior.ACCEPT_SKIP_SUBTREE
      }

      else -> {
        LuxBackendLocalBinder.AcceptBehavior.DO_NOT_ACCEPT
      }
    }

  /**
   * Returns null, and logs an error with the adapter appended, when the adapter has no session,
   * because the BE model cannot be tracked without one.
   */
  override fun bind(lifetime: Lifetime, component: JComponent, adapter: LuxComponentAdapter): LuxBackendLocalBinder.BindingInfo? {
    val session = adapter.session
    if (session == null) {
      logger.error(decryptString(-1516001220, -1516000331, 17414576405813L.toInt()) + adapter)
      return null
    }

    // The model is tied to the binding lifetime and converted in the LUX context, so its tracking
    // stops when the lifetime ends.
    val beControl = component.toBeModel(
      TrackOptions(
        session,
        context = BeConversionContext.LUX
      ),
      lifetime
    )

    // Painting is suppressed only after the model exists and only for the same lifetime, so local
    // painting resumes once the binding ends.
    suppressPainting(component, lifetime)

    val hostComponent = getHostComponent(component)

    return LuxBackendLocalBinder.BindingInfo(
      LxLocalBeControl(beControl),
      hostComponent
    )
  }

  /**
   * Suppresses local painting of the editors shown by the component while the lifetime is alive.
   */
  private fun suppressPainting(component: JComponent, lifetime: Lifetime) {
    // LanguageConsoleImpl is checked before ConsoleViewImpl, so the more specific branch, which
    // covers both the output editor and the console input editor, wins when a component matches
    // both types.
    when (component) {
      is EditorComponentImpl -> {
        suppressEditorPainting(component.editor, lifetime)
      }
      is LanguageConsoleImpl -> {
        suppressEditorPainting(component.editor as EditorImpl, lifetime)
        suppressEditorPainting(component.consoleEditor as EditorImpl, lifetime)
      }
      is ConsoleViewImpl -> {
        suppressEditorPainting(component.editor as EditorImpl, lifetime)
      }
      is JBCefBrowser.MyPanel -> {
        // The JBCefBrowser painting is not suppressed
        return
      }
      else -> {
        // Other component types are not suppressed; a warning is logged only if the component is
        // not reported as painted quickly.
        if (!RemoteTransferUIManager.isPaintedQuickly(component)) {
          logger.warn(decryptString(2076101151, -2076110141, 68352185638682L.toInt()) + component)
        }
      }
    }
  }

  private fun suppressEditorPainting(editor: EditorImpl, lifetime: Lifetime) {
    // The start action runs only if the lifetime is still alive, and the end action runs when it
    // terminates, so every suppressPainting(true) is paired with a later suppressPainting(false).
    lifetime.bracketIfAlive({
                              editor.suppressPainting(true)
                            }, {
                              editor.suppressPainting(false)
                            })
  }

  /**
   * In case of certain editors we should choose scroll pane as a host component
   */
  private fun getHostComponent(component: JComponent): JComponent {
    // Only editor components are replaced by their editor's scroll pane; every other component
    // hosts itself.
    if (component !is EditorComponentImpl) return component

    return component.editor.scrollPane
  }

  private fun isWindowOrItsAncestorModal(window: Window): Boolean {
    if (window is Dialog && window.isModal) {
      return true
    }
    val owner = window.owner
    // The recursion ends at a window with no owner, returning false when no modal dialog was
    // found.
    return owner != null && isWindowOrItsAncestorModal(owner)
  }

  companion object {
    /**
     * Seven per-position keys, cycled with index % 7 while a chunk is xor-ed.
     */
    private val CHUNK_KEYS = intArrayOf(100, 90, 38, 13, 18, 99, 35)

    /**
     * A 256-entry table indexed by the low byte of an entry's first character, giving the shift
     * subtracted from both running keys.
     */
    private val KEY_PERMUTATION = intArrayOf(
      27, 217, 6, 227, 203, 41, 37, 186, 67, 213, 232, 91, 110, 134, 184, 5,
      139, 254, 168, 199, 130, 40, 26, 32, 16, 108, 152, 126, 200, 241, 84, 178,
      150, 2, 79, 9, 8, 228, 204, 163, 238, 74, 255, 60, 146, 164, 117, 187,
      250, 155, 14, 175, 131, 215, 123, 3, 225, 160, 133, 36, 100, 11, 192, 104,
      179, 143, 237, 75, 1, 57, 177, 181, 121, 129, 55, 24, 72, 128, 101, 52,
      90, 201, 62, 231, 169, 153, 46, 141, 64, 167, 189, 17, 212, 28, 161, 243,
      53, 33, 95, 195, 51, 45, 119, 249, 246, 13, 218, 109, 194, 76, 124, 191,
      70, 144, 230, 137, 93, 125, 63, 30, 98, 172, 111, 219, 7, 83, 12, 47,
      148, 4, 49, 245, 140, 205, 89, 253, 15, 209, 147, 166, 136, 248, 210, 35,
      158, 197, 42, 92, 78, 240, 58, 56, 116, 180, 18, 68, 86, 149, 208, 193,
      206, 82, 185, 132, 31, 122, 198, 114, 151, 159, 236, 43, 50, 207, 38, 226,
      88, 29, 20, 188, 106, 102, 157, 118, 99, 242, 69, 135, 145, 87, 94, 73,
      224, 115, 0, 220, 59, 222, 165, 21, 48, 154, 171, 10, 54, 233, 107, 162,
      252, 96, 247, 176, 235, 196, 97, 34, 223, 65, 190, 66, 85, 103, 182, 81,
      142, 39, 77, 221, 22, 112, 44, 174, 25, 170, 19, 113, 216, 156, 211, 80,
      229, 239, 120, 105, 23, 127, 214, 202, 234, 173, 61, 138, 183, 244, 71, 251
    )

    /**
     * Built during companion initialization, before decryptString can read it.
     */
    private val encryptedStrings: Array<String?> = loadEncryptedStrings()

    /**
     * Cache with one slot per table entry; the same size (15) as the encoded table.
     */
    private val decryptedStrings = arrayOfNulls<String>(15)

    private val logger: Logger = Logger.getInstance(LuxBackendLocalBeControlBinder::class.java)

    /**
     * Builds the encoded string table from length-prefixed chunks, each chunk xor-ed with its part's key.
     */
    private fun loadEncryptedStrings(): Array<String?> {
      // Chunks are appended in order, so a string's slot is its position across both parts.
      val strings = arrayOfNulls<String>(15)
      var count = 0
      var data = ""
      var dataLength = data.length
      var chunkLength = 14
      var position = -1
      var chunkKey = 42
      var lastPart = false
      while (true) {
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        var index = 0
        do {
          // Each character is xor-ed with the part key combined with CHUNK_KEYS at that position.
          chars[index] = (chars[index].code xor (chunkKey xor CHUNK_KEYS[index % 7])).toChar()
          index++
        } while (index < chars.size)
        strings[count++] = String(chars).intern()
        position += chunkLength
        if (position < dataLength) {
          // The character right after a chunk gives the next chunk's length.
          chunkLength = data[position].code
          continue
        }
        // The second part begins with a fixed length of 2 and key 112; after it is exhausted the
        // loop ends.
        if (lastPart) break
        data = ""
        dataLength = data.length
        chunkLength = 2
        position = -1
        chunkKey = 112
        lastPart = true
      }
      return strings
    }

    /**
     * Decodes an entry of the string table once and caches the result.
     */
    private fun decryptString(selector: Int, seed: Int, key: Int): String {
      // The three arguments fold into a slot that must fall in 0..14, or the array access fails.
      val slot = (selector xor key xor 0x550e) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        val shift = KEY_PERMUTATION[chars[0].code and 0xff]
        val mixed = seed xor key
        // Subtracting the shift wraps into 0..255, e.g. a low byte of 10 with shift 30 gives 236.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // The key is rotated right by three bits within a byte and mixed with the decoded
            // character, e.g. 1 becomes 32 before the xor. Each key therefore depends on the
            // earlier plain characters in its stream.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Stored interned so later calls with the same slot return the cached string without
        // decoding again.
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }
}
