/*
 * Declares the extension point whose implementations build an ActionTimestampSet from either a
 * DataContext or an ActionTimestampSetModel; the point's name comes from the companion's private
 * XOR routine when the companion initializes.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rd.ide.model.ActionTimestampSetModel

internal interface BackendActionTimestampProvider {
  companion object {
    val EP: ExtensionPointName<BackendActionTimestampProvider> =
      ExtensionPointName(decode("", 95, intArrayOf(82, 1, 70, 84, 16, 75, 51)))

    // XOR-decodes an obfuscated string literal
    private fun decode(text: String, key: Int, mask: IntArray): String {
      val chars = text.toCharArray()
      for (i in chars.indices) {
        // The mask index wraps at seven, so the mask entries repeat every seven characters.
        chars[i] = (chars[i].code xor (key xor mask[i % 7])).toChar()
      }
      return String(chars).intern()
    }
  }
  fun createSet(dataContext: DataContext): ActionTimestampSet

  fun createSet(setModel: ActionTimestampSetModel): ActionTimestampSet
}
