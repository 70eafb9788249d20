/*
 * Builds a remote UI control from a Swing JComboBox and keeps the two in step for the given
 * lifetime. convert picks the editable or the non-editable builder, then adds the enabled state,
 * default property tracking, a validation client property and an optional empty border. Both
 * builders turn each model entry into a control by passing it through the combo's own cell
 * renderer, and they write selections made on the control back into the Swing combo between the
 * beforeModelChange and afterModelChange hooks. The companion object holds an encoded string table
 * that decryptString decodes on first use and caches, for the property names and values that
 * convert checks.
 */
package com.jetbrains.rdserver.ui.converters

import com.jetbrains.ide.model.uiautomation.BeComboBox
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeControlWithValidationOnProperty
import com.jetbrains.ide.model.uiautomation.BeEditorComboBox
import com.jetbrains.ide.model.uiautomation.BeEmptyBorder
import com.jetbrains.ide.model.uiautomation.ValidationResult
import com.jetbrains.ide.model.uiautomation.ValidationStates
import com.jetbrains.ide.model.uiautomation.ValidationStyle
import com.jetbrains.rd.ui.bedsl.dsl.combobox
import com.jetbrains.rd.ui.bedsl.dsl.withBorder
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.ui.converters.utils.ComponentPropertiesTrackerUtil
import java.awt.Component
import javax.swing.JComboBox
import javax.swing.JList
import javax.swing.event.ListDataEvent
import javax.swing.event.ListDataListener

class JComboBoxConverter<T>() : RdConverter<JComboBox<T>> {
  override fun convert(component: JComboBox<T>, trackOptions: TrackOptions, lifetime: Lifetime): BeControl {
    val control: BeControlWithValidationOnProperty = if (!component.isEditable) {
      getNonEditable(component, lifetime, trackOptions)
    } else {
      getEditable(component, lifetime, trackOptions)
    }
    // The enabled flag is copied once here, when the control is built.
    control.enabled.set(component.isEnabled)
    ComponentPropertiesTrackerUtil.trackComponentDefaultProperties(component, trackOptions, control, lifetime)
    ComponentPropertiesTrackerUtil.trackComponentNamedProperty(component, decryptString(1396681920 - 21799, -1396681920 - -15338, 47470876859000L.toInt()), trackOptions, lifetime) {
      // Two decoded values map to the error and warning states, and a null value resets the result
      // to passed. Because the when has no else branch, any other value leaves the previous
      // validationResult in place.
      when (it) {
        decryptString(-58195080 - 15539, -58195080 - 17517, 22394017680160L.toInt()) -> control.validationResult.set(ValidationResult(ValidationStates.validationError))
        decryptString(-58195080 - 15534, -58195080 - 11035, 22394017680160L.toInt()) -> control.validationResult.set(ValidationResult(ValidationStates.validationWarning))
        null -> control.validationResult.set(ValidationResult(ValidationStates.validationPassed))
      }
    }

    // Only a property value equal to true adds the empty border. A null value or any other value
    // returns the control as it is.
    if (component.getClientProperty(decryptString(1396681920 - 21794, -1396681920 - -28019, 47470876859000L.toInt())) == true) {
      return control.withBorder(BeEmptyBorder())
    }
    else {
      return control
    }
  }

  private fun getEditable(component: JComboBox<T>, lifetime: Lifetime, trackOptions: TrackOptions): BeEditorComboBox {
    // Each entry is rendered with a throwaway JList, not selected and without focus, so the
    // renderer gives its plain look. The result is converted with a new TrackOptions built from
    // the session and false, not with the caller's options.
    val items = convertItems(component) { modelValue, index ->
      val comp = component.renderer.getListCellRendererComponent(JList<T>(), modelValue, index, false, false)
      return@convertItems comp.toBeModel(TrackOptions(trackOptions.session, false), lifetime)
    }
    val editor = component.editor.editorComponent.toBeModel(trackOptions, lifetime)
    val control = BeEditorComboBox(editor).also {
      // The editable variant fills its values once and adds no ListDataListener, so later changes
      // to the Swing model do not reach this list.
      it.values.addAll(items)
      it.validationStyle.set(ValidationStyle.Border)
      // A selection change on the control sets the Swing selectedIndex to the same index. The
      // optional hooks run around that write.
      it.selectedIndex.change.advise(lifetime) { index ->
        trackOptions.beforeModelChange?.invoke()
        component.selectedIndex = index
        trackOptions.afterModelChange?.invoke()
      }
    }
    return control
  }

  private fun getNonEditable(component: JComboBox<T>, lifetime: Lifetime, trackOptions: TrackOptions): BeComboBox {
    fun convertNonEditableItems() = convertItems(component) { modelValue, index ->
      val comp = component.renderer.getListCellRendererComponent(JList<T>(), modelValue, index, false, false)
      return@convertItems comp.toBeModel(TrackOptions(trackOptions.session, false), lifetime)
    }
    // The list is kept mutable because the selection callback and refreshItems both use this same
    // instance. indexOf must therefore search the current items.
    val items = convertNonEditableItems().toMutableList()
    // If selectedIndex is -1, elementAtOrNull returns null and the first item is used. If the
    // model is empty, the renderer draws a null value at index 0 instead, and that result is
    // converted with the caller's full trackOptions.
    val selectedItemBe: BeControl = items.elementAtOrNull(component.selectedIndex) ?: items.firstOrNull() ?: run {
      val comp = component.renderer.getListCellRendererComponent(JList<T>(), null, 0, false, false)
      comp.toBeModel(trackOptions, lifetime)
    }
    val control = combobox(lifetime, items, selectedItemBe, "", {
      if (trackOptions.modelChangeTrack) {
        trackOptions.beforeModelChange?.invoke()
        // The provider can point the write at another JComboBox. If it returns null or something
        // that is not a JComboBox, the write goes to the converted component. If the chosen
        // control is not in items, indexOf gives -1, which clears the Swing selection.
        val changeComponent = trackOptions.modelChangeComponentProvider?.invoke() as? JComboBox<*> ?: component
        changeComponent.selectedIndex = items.indexOf(it)
        trackOptions.afterModelChange?.invoke()
      }
    }, { it })
    if (trackOptions.componentChangeTrack) {
      // Re-converts the items whenever the Swing model changes
      val listener = object : ListDataListener {
        override fun intervalAdded(e: ListDataEvent?) = refreshItems()

        override fun intervalRemoved(e: ListDataEvent?) = refreshItems()

        override fun contentsChanged(e: ListDataEvent?) = refreshItems()

        // Each refresh converts the entire model again. The local list and control.values are both
        // replaced, so a selection index still matches the same rendered entry.
        private fun refreshItems() {
          val newItems = convertNonEditableItems()
          items.clear()
          items.addAll(newItems)
          control.values.clear()
          control.values.addAll(newItems)
        }
      }
      // The listener is attached only while the lifetime is alive. It is removed when the lifetime
      // ends, so a finished conversion stops reacting to the model.
      lifetime.bracketIfAlive({
                                component.model.addListDataListener(listener)
                              }, {
                                component.model.removeListDataListener(listener)
                              })
    }
    return control
  }

  private fun <R> convertItems(component: JComboBox<T>, itemConverter: (T, Int) -> R): List<R> {
    // Entries are read in index order from 0 to size - 1, so each result sits at the same index as
    // its model entry. An empty model gives an empty list.
    return (0 until component.model.size).map { itemConverter(component.model.getElementAt(it), it) }
  }

  companion object {
    /**
     * Seven masks, applied in turn by character position, so positions 0 and 7 use the same mask.
     */
    private val CHAR_MASKS = intArrayOf(67, 58, 120, 83, 12, 90, 30)

    /**
     * 256 entries, so any value masked with 0xff, as decryptString does with the first character,
     * finds an entry.
     */
    private val KEY_TABLE = intArrayOf(
      205, 87, 24, 55, 145, 42, 171, 82, 136, 193,
      40, 218, 253, 112, 158, 238, 91, 125, 98, 100,
      224, 56, 69, 95, 188, 126, 38, 203, 104, 29,
      128, 110, 176, 134, 159, 244, 250, 15, 49, 210,
      97, 195, 20, 85, 179, 3, 13, 231, 161, 81,
      107, 173, 105, 249, 148, 65, 80, 94, 22, 44,
      71, 54, 187, 163, 1, 186, 77, 190, 137, 79,
      61, 41, 147, 133, 76, 12, 139, 39, 235, 160,
      18, 28, 108, 102, 10, 78, 89, 48, 106, 70,
      115, 66, 26, 219, 183, 234, 50, 35, 132, 99,
      228, 59, 248, 86, 151, 33, 101, 170, 27, 34,
      11, 4, 135, 178, 90, 67, 129, 142, 124, 196,
      225, 189, 207, 36, 122, 25, 200, 167, 213, 46,
      201, 72, 198, 127, 251, 172, 192, 31, 30, 7,
      146, 118, 64, 239, 177, 157, 212, 119, 8, 206,
      221, 254, 140, 0, 154, 57, 191, 75, 174, 215,
      245, 93, 156, 51, 113, 208, 227, 152, 58, 204,
      165, 150, 84, 83, 23, 123, 88, 121, 217, 252,
      37, 243, 222, 5, 16, 47, 6, 185, 182, 130,
      175, 197, 14, 117, 19, 242, 232, 63, 114, 141,
      21, 155, 60, 240, 2, 103, 233, 181, 120, 138,
      92, 73, 199, 255, 109, 241, 229, 32, 169, 168,
      74, 236, 220, 144, 230, 143, 153, 164, 9, 52,
      166, 184, 247, 214, 68, 223, 162, 96, 202, 211,
      62, 149, 53, 17, 45, 226, 116, 209, 246, 180,
      43, 194, 237, 131, 216, 111
    )

    /**
     * The encoded table is filled once in init. The decoded cache next to it has the same 11 slots
     * and fills lazily.
     */
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    // Splits the two length-prefixed data blocks into the string table
    init {
      val strings = arrayOfNulls<String>(11)
      var count = 0
      var data = ""
      var dataLength = "".length
      var chunkLength = 9
      var key = 104
      var position = -1
      var lastPart = false
      while (true) {
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        var index = 0
        do {
          // Each character is XORed with the current key, itself XORed with the mask for that
          // position.
          chars[index] = (chars[index].code xor (key xor CHAR_MASKS[index % 7])).toChar()
          index++
        } while (index < chars.size)
        strings[count++] = String(chars).intern()
        position += chunkLength
        if (position < dataLength) {
          // The character after each chunk gives the length of the next chunk. The loop keeps
          // reading while the position is inside the data.
          chunkLength = data[position].code
          continue
        }
        if (lastPart) {
          break
        }
        data = ""
        dataLength = "".length
        chunkLength = 2
        position = -1
        key = 58
        lastPart = true
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(11)
    }

    // Decodes a table entry once and caches the result
    private fun decryptString(first: Int, second: Int, seed: Int): String {
      // The slot comes from first, seed and a constant, cut to 16 bits. It must land inside the
      // 11-entry table.
      val slot = (first xor seed xor 0xffffcde2.toInt()) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        val shift = KEY_TABLE[chars[0].code and 0xff]
        val mixed = second xor seed
        // The even and odd keys come from the low byte and the second byte of second xor seed,
        // minus the table value for the first character. A negative result wraps into 0..255, so 5
        // minus 10 gives 251.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (index in chars.indices) {
          if (index % 2 == 0) {
            chars[index] = (chars[index].code xor evenKey).toChar()
            // The key rotates right by 3 within 8 bits, so 1 becomes 32, and it is then mixed with
            // the decoded character. Every later character therefore depends on the ones decoded
            // before it.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[index].code) and 0xff
          }
          else {
            chars[index] = (chars[index].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[index].code) and 0xff
          }
        }
        // The decoded string is stored, so later calls for the same slot skip decoding.
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }
}
