/*
 * Collects the screen areas covered by two kinds of controls, those matched by isBeControl and
 * LuxFrontendPanel instances, and paints them as translucent overlays on a Graphics2D. Callers
 * pass components one at a time to handleComponent with their parent chain. Each call adds or cuts
 * rectangles, converted into drawComponent coordinates, in two shared Area fields and records
 * outlines in a shared path. Trees, tables and lists that are neither kind are probed through
 * their cell renderers. After the components are handled, paint fills both areas with
 * registry-configured colours and strokes the outlines.
 */
package com.jetbrains.thinclient.lux.service

import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.ui.JBColor
import com.intellij.util.containers.JBIterable
import com.intellij.util.ui.UIUtil
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ui.bindable.views.utils.BeControlsAccessibleJPanel
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Color
import java.awt.Component
import java.awt.Graphics2D
import java.awt.Rectangle
import java.awt.geom.Area
import java.awt.geom.GeneralPath
import javax.swing.JComponent
import javax.swing.JList
import javax.swing.JTable
import javax.swing.JTree
import javax.swing.ListCellRenderer
import javax.swing.SwingUtilities

/**
 * Nothing here resets the accumulated shapes, so one instance covers a single pass over one
 * drawComponent and g.
 */
private class AreaPainter(val drawComponent: Component, val g: Graphics2D) {
    /**
     * Union of BE control rectangles, minus holes cut by nested Lux controls and by plain children
     * of Lux controls.
     */
    private val beControlShape = Area()
    /**
     * Union of Lux control rectangles, minus holes cut by nested BE controls and by plain children
     * of Lux controls.
     */
    private val luxControlShape = Area()

    /**
     * Outlines of Lux controls found directly under a BE control, stroked in paint around the
     * holes cut from the BE fill.
     */
    private val beControlLine = GeneralPath()

    fun handleComponent(component: JComponent, parents: JBIterable<Component>) {
      // Finds the first element of parents after the first one that is a Lux or BE control; with
      // no such element it is null and both parent checks below are false.
      val parentBeControl = parents.skip(1).find { isLuxControl(it) || isBeControl(it) }
      val isBeControl = isBeControl(component)
      val isLuxControl = isLuxControl(component)
      val isBeControlParent = isBeControl(parentBeControl)
      val isLuxControlParent = isLuxControl(parentBeControl)

      // Nested controls of the same kind return early because the enclosing control's rectangle
      // already covers them. A control of the other kind is added to its own shape and cut out of
      // the parent's shape. For example, a BE panel at 0,0 100x100 holding a Lux panel at 10,10
      // 20x20 leaves a BE square with a 20x20 hole, a 20x20 Lux square and an outline of that
      // hole. Area.subtract removes only what is already present, so a parent must be handled
      // before its children for the holes to survive.
      when {
        isBeControl && isBeControlParent -> return
        isLuxControl && isLuxControlParent -> return

        isBeControl -> {
          val rect = visibleBounds(component, drawComponent)
          beControlShape.add(Area(rect))
          if (isLuxControlParent) {
            luxControlShape.subtract(Area(rect))
          }
        }
        isLuxControl -> {
          val rect = visibleBounds(component, drawComponent)
          luxControlShape.add(Area(rect))
          if (isBeControlParent) {
            beControlShape.subtract(Area(rect))
            beControlLine.append(rect, false)
          }
        }
        // A plain component inside a Lux control is cut from both shapes and stays unhighlighted;
        // inside a BE control it stays covered by the parent.
        isLuxControlParent -> {
          val rect = visibleBounds(component, drawComponent)
          luxControlShape.subtract(Area(rect))
          beControlShape.subtract(Area(rect))
        }
        isBeControlParent -> {
          // do nothing
        }
        else -> handleRenderersIfNeeded(component)
      }
    }

    fun handleRenderersIfNeeded(component: JComponent) {
      // Registry flag: when true every row or cell is rendered and its controls are highlighted
      // one by one; when false only the first row is probed and decides the colour of the whole
      // component.
      val preciseHighlighting = Registry.get(decrypt(-880528260 + -(-2362).toChar().code, 880528260 + (-11503).toChar().code, 108322489596687L.toInt())).asBoolean()

      if (component is JTree) {
        // Each renderer component is given its row's bounds, so its x and y hold the row's offset
        // inside the tree, which handleRenderer relies on.
        for (row in 0 until component.rowCount) {
          val value = component.getPathForRow(row).lastPathComponent
          val renderer = component.cellRenderer
          val c = renderer.getTreeCellRendererComponent(component, value, false, false, true, row, false)
          c.setBounds(component.getRowBounds(row))
          handleRenderer(component, c, value, preciseHighlighting)
          // In the coarse mode one row decides the colour of the whole component, so later rows
          // would only add the same rectangle again.
          if (! preciseHighlighting) break
        }
      }
      else if (component is JTable) {
        // Table cells use getCellRect without spacing; in the coarse mode every column of the
        // first row is still visited before the break.
        for (row in 0 until component.rowCount) {
          for (col in 0 until component.columnCount) {
            val value = component.getValueAt(row, col)
            val renderer = component.getCellRenderer(row, col)
            val c = renderer.getTableCellRendererComponent(component, value, false, false, row, col)
            c.setBounds(component.getCellRect(row, col, false))
            handleRenderer(component, c, value, preciseHighlighting)
          }
          if (! preciseHighlighting) break
        }
      }
      else if (component is JList<*>) {
        for (element in 0 until component.model.size) {
          val value = component.model.getElementAt(element)
          @Suppress("UNCHECKED_CAST")
          val renderer = component.cellRenderer as ListCellRenderer<Any?>
          val c = renderer.getListCellRendererComponent(component, value, element, false, false)
          // Passing the same index twice gives the bounds of that single cell.
          c.setBounds(component.getCellBounds(element, element))
          handleRenderer(component, c, value, preciseHighlighting)
          if (! preciseHighlighting) break
        }
      }
    }

    fun handleRenderer(component: JComponent, rendererComponent: Component, nodeValue: Any?, preciseHighlighting: Boolean) {
      // Lazy pre-order walk over the renderer's visible components, keeping only Lux and BE
      // controls.
      val iter = UIUtil
        .uiTraverser(rendererComponent)
        .preOrderDfsTraversal()
        .filter(Component::isVisible)
        .filter { isLuxControl(it) || isBeControl(it) }

      // Values that are BeControl instances skip the precise path and mark the whole component as
      // BE.
      if (preciseHighlighting && !isBeControlData(nodeValue)) {
        // Highlight every Lux or BE control inside the renderer separately
        UIUtil.layoutRecursively(rendererComponent)
        // A row lying entirely outside the visible part of the component adds nothing.
        val bounds = rendererComponent.bounds.intersection(component.visibleRect)
        if (bounds.isEmpty) return

        for (c in iter) {
          val targetShape = when {
            isBeControl(c) -> beControlShape
            isLuxControl(c) -> luxControlShape
            else -> continue
          }
          // Converts the control's bounds into renderer coordinates and clips them to the
          // renderer's size, dropping any part that sticks out of the row.
          var rect = SwingUtilities.convertRectangle(c, c.bounds, rendererComponent)
            .intersection(Rectangle(0, 0, rendererComponent.width, rendererComponent.height))
          if (!rect.isEmpty) {
            // Adding the renderer's own position moves the rect into the host component's
            // coordinates. For example, a control at 5,3 in a renderer placed at y=40 becomes 5,43
            // before conversion into drawComponent coordinates.
            rect.x += rendererComponent.x
            rect.y += rendererComponent.y
            rect = SwingUtilities.convertRectangle(component, rect, drawComponent)
            targetShape.add(Area(rect))
          }
        }
      }
      else {
        // Highlight the whole visible component according to its first control
        val componentRect = visibleBounds(component, drawComponent)
        // With no Lux or BE control in the renderer this is null, so only a BeControl value can
        // still mark the component; the BE check comes first and wins when both could apply.
        val componentToOneHandle = iter.first()

        if (isBeControl(componentToOneHandle) || isBeControlData(nodeValue)) {
          beControlShape.add(Area(componentRect))
        }
        else if (isLuxControl(componentToOneHandle)) {
          luxControlShape.add(Area(componentRect))
        }
      }
    }

    private fun visibleBounds(component: JComponent, drawComponent: Component): Rectangle {
      // Uses only the visible rectangle, so scrolled-out parts of a component are never
      // highlighted.
      return SwingUtilities.convertRectangle(component, component.visibleRect, drawComponent)
    }

    fun paint() {
      // Each colour comes from two registry values, one for the colour and one for its alpha.
      val luxControlColor = getColor(
        Registry.get(decrypt(1184479590 + (-14258).toChar().code, -1184610660 - -(-13792).toChar().code, 6490880132864L.toInt())),
        Registry.get(decrypt(1184479590 + (-14255).toChar().code, -1184610660 - -(-7911).toChar().code, 6490880132864L.toInt()))
      )

      val beControlColor = getColor(
        Registry.get(decrypt(1184479590 + (-14256).toChar().code, 1184610660 - (-12955).toChar().code, 6490880132864L.toInt())),
        Registry.get(decrypt(1184479590 + (-14261).toChar().code, -1184479590 + -(-6172).toChar().code, 6490880132864L.toInt()))
      )

      // Lux is filled before BE, so wherever the shapes overlap the BE colour is painted on top.
      if (!luxControlShape.isEmpty) {
        g.color = luxControlColor
        g.fill(luxControlShape)
      }
      if (!beControlShape.isEmpty) {
        g.color = beControlColor
        g.fill(beControlShape)
      }
      // Outlines use the BE colour with alpha forced to 255, making them opaque while the fills
      // keep the registry alpha.
      g.color = UIUtil.toAlpha(beControlColor, 255)
      g.draw(beControlLine)
    }

    private fun isBeControl(component: Component?): Boolean {
      // A JComponent counts as BE when it carries this client property with any non-null value;
      // otherwise only BeControlsAccessibleJPanel instances qualify.
      if (component is JComponent && component.getClientProperty(decrypt(2073134190 + 13514, -2073134190 - 15215, 90698897555336L.toInt())) != null) return true
      return component is BeControlsAccessibleJPanel
    }

    private fun isLuxControl(component: Component?): Boolean =
      component is LuxFrontendPanel

    private fun isBeControlData(data: Any?): Boolean =
      data is BeControl

    private fun getColor(color: RegistryValue, alpha: RegistryValue): Color {
      // Falls back to magenta when the registry value cannot be read as a colour; the registry
      // alpha is applied either way.
      val jbColor = color.asColor(JBColor.MAGENTA)!!
      return UIUtil.toAlpha(jbColor, alpha.asInteger())
    }

    companion object {
      /**
       * Raw table filled once in init; decryptedStrings caches decoded entries at the same
       * indices.
       */
      private val encryptedStrings: Array<String?>
      private val decryptedStrings: Array<String?>

      init {
        // Unpacks the encrypted string table from its chunked storage
        val strings = arrayOfNulls<String>(15)
        // The first chunk has a fixed length, and the character after each chunk gives the length
        // of the next one. When the data runs out, a second part is read with its own first length
        // and key, and then the loop stops.
        var count = 0
        var data = ""
        var dataLength = data.length
        var chunkLength = 13
        var position = -1
        var chunkKey = 61
        var lastPart = false
        while (true) {
          position++
          val chars = data.substring(position, position + chunkLength).toCharArray()
          var index = 0
          do {
            // Each character is XORed with the chunk key combined with a mask that repeats every
            // seven positions.
            val mask = when (index % 7) { 0 -> 53; 1 -> 41; 2 -> 97; 3 -> 113; 4 -> 101; 5 -> 53; else -> 92 }
            chars[index] = (chars[index].code xor (chunkKey xor mask)).toChar()
            index++
          } while (index < chars.size)
          // Each chunk becomes one table entry, so entry indices follow chunk order.
          strings[count++] = String(chars).intern()
          position += chunkLength
          if (position < dataLength) {
            chunkLength = data[position].code
            continue
          }
          if (lastPart) break
          data = ""
          dataLength = data.length
          chunkLength = 17
          position = -1
          chunkKey = 31
          lastPart = true
        }
        encryptedStrings = strings
        decryptedStrings = arrayOfNulls(15)
      }

      // Decodes an entry of the encrypted string table and caches the result
      private fun decrypt(id: Int, key: Int, salt: Int): String {
        // The slot is the low 16 bits of id, salt and a constant XORed together; it must fall
        // inside the 15-entry table or the array access throws.
        val slot = ((id xor salt) xor 0x46bd) and 0xffff
        // Each entry is decoded at most once; later calls return the cached interned string.
        if (decryptedStrings[slot] == null) {
          val chars = encryptedStrings[slot]!!.toCharArray()
          // The low byte of the first character picks a shift from a fixed table; only a low byte
          // of 255 reaches the else branch.
          val shift = when (chars[0].code and 0xff) {
            0 -> 250; 1 -> 183; 2 -> 216; 3 -> 170; 4 -> 104; 5 -> 40; 6 -> 50; 7 -> 239
            8 -> 125; 9 -> 38; 10 -> 88; 11 -> 69; 12 -> 27; 13 -> 191; 14 -> 72; 15 -> 255
            16 -> 12; 17 -> 16; 18 -> 46; 19 -> 168; 20 -> 84; 21 -> 78; 22 -> 174; 23 -> 79
            24 -> 119; 25 -> 254; 26 -> 205; 27 -> 103; 28 -> 63; 29 -> 34; 30 -> 130; 31 -> 56
            32 -> 30; 33 -> 163; 34 -> 110; 35 -> 164; 36 -> 112; 37 -> 157; 38 -> 19; 39 -> 23
            40 -> 32; 41 -> 149; 42 -> 93; 43 -> 190; 44 -> 155; 45 -> 233; 46 -> 243; 47 -> 108
            48 -> 224; 49 -> 196; 50 -> 43; 51 -> 187; 52 -> 45; 53 -> 140; 54 -> 145; 55 -> 36
            56 -> 51; 57 -> 20; 58 -> 2; 59 -> 165; 60 -> 180; 61 -> 55; 62 -> 47; 63 -> 76
            64 -> 211; 65 -> 81; 66 -> 198; 67 -> 220; 68 -> 66; 69 -> 202; 70 -> 52; 71 -> 115
            72 -> 210; 73 -> 7; 74 -> 24; 75 -> 147; 76 -> 96; 77 -> 53; 78 -> 118; 79 -> 144
            80 -> 48; 81 -> 129; 82 -> 6; 83 -> 229; 84 -> 25; 85 -> 65; 86 -> 189; 87 -> 8
            88 -> 87; 89 -> 154; 90 -> 105; 91 -> 123; 92 -> 137; 93 -> 171; 94 -> 156; 95 -> 54
            96 -> 249; 97 -> 251; 98 -> 37; 99 -> 109; 100 -> 241; 101 -> 41; 102 -> 98; 103 -> 135
            104 -> 134; 105 -> 200; 106 -> 80; 107 -> 124; 108 -> 218; 109 -> 212; 110 -> 234; 111 -> 225
            112 -> 138; 113 -> 126; 114 -> 70; 115 -> 213; 116 -> 136; 117 -> 162; 118 -> 172; 119 -> 97
            120 -> 237; 121 -> 244; 122 -> 22; 123 -> 71; 124 -> 35; 125 -> 153; 126 -> 201; 127 -> 228
            128 -> 158; 129 -> 253; 130 -> 94; 131 -> 197; 132 -> 206; 133 -> 179; 134 -> 77; 135 -> 42
            136 -> 185; 137 -> 223; 138 -> 207; 139 -> 90; 140 -> 226; 141 -> 10; 142 -> 95; 143 -> 62
            144 -> 9; 145 -> 142; 146 -> 86; 147 -> 60; 148 -> 59; 149 -> 127; 150 -> 73; 151 -> 186
            152 -> 116; 153 -> 148; 154 -> 111; 155 -> 113; 156 -> 204; 157 -> 102; 158 -> 68; 159 -> 100
            160 -> 173; 161 -> 151; 162 -> 161; 163 -> 39; 164 -> 89; 165 -> 132; 166 -> 64; 167 -> 17
            168 -> 215; 169 -> 194; 170 -> 245; 171 -> 176; 172 -> 11; 173 -> 217; 174 -> 131; 175 -> 146
            176 -> 230; 177 -> 160; 178 -> 195; 179 -> 231; 180 -> 57; 181 -> 31; 182 -> 169; 183 -> 58
            184 -> 44; 185 -> 177; 186 -> 227; 187 -> 178; 188 -> 92; 189 -> 184; 190 -> 101; 191 -> 117
            192 -> 247; 193 -> 192; 194 -> 75; 195 -> 28; 196 -> 219; 197 -> 166; 198 -> 33; 199 -> 208
            200 -> 85; 201 -> 167; 202 -> 3; 203 -> 214; 204 -> 74; 205 -> 199; 206 -> 240; 207 -> 203
            208 -> 107; 209 -> 121; 210 -> 106; 211 -> 29; 212 -> 141; 213 -> 120; 214 -> 122; 215 -> 221
            216 -> 181; 217 -> 1; 218 -> 15; 219 -> 252; 220 -> 152; 221 -> 209; 222 -> 193; 223 -> 114
            224 -> 188; 225 -> 5; 226 -> 26; 227 -> 139; 228 -> 238; 229 -> 246; 230 -> 222; 231 -> 99
            232 -> 67; 233 -> 232; 234 -> 235; 235 -> 175; 236 -> 49; 237 -> 21; 238 -> 82; 239 -> 182
            240 -> 18; 241 -> 0; 242 -> 91; 243 -> 143; 244 -> 242; 245 -> 83; 246 -> 13; 247 -> 150
            248 -> 128; 249 -> 61; 250 -> 159; 251 -> 14; 252 -> 133; 253 -> 236; 254 -> 248
            else -> 4
          }
          // The starting keys for even and odd positions are the low and high byte of key xor salt
          // minus the shift, wrapped into 0..255. For example, a low byte of 10 with a shift of 40
          // gives -30, then 226.
          val mixed = key xor salt
          var evenKey = (mixed and 0xff) - shift
          if (evenKey < 0) evenKey += 256
          var oddKey = ((mixed and 0xffff) ushr 8) - shift
          if (oddKey < 0) oddKey += 256
          // Each character is XORed with the key for its parity. That key then becomes itself
          // rotated right by 3 bits within one byte, XORed with the decoded character and cut to 8
          // bits, so each decoded character changes the key for the next character of the same
          // parity. For example, a key of 1 rotates to 32.
          for (i in chars.indices) {
            if (i % 2 == 0) {
              chars[i] = (chars[i].code xor evenKey).toChar()
              evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
            }
            else {
              chars[i] = (chars[i].code xor oddKey).toChar()
              oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
            }
          }
          decryptedStrings[slot] = String(chars).intern()
        }
        return decryptedStrings[slot]!!
      }
    }
  }
