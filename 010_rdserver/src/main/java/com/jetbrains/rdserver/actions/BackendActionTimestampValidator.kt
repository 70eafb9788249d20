/*
 * Declares the extension point whose implementations take a session, an action id, a request
 * timestamp set and an actual set, and return a nullable TimestampUpgradeResult; its name comes
 * from the companion's XOR routine.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.extensions.ExtensionPointName

internal interface BackendActionTimestampValidator {
  companion object {
    val EP: ExtensionPointName<BackendActionTimestampValidator> =
      ExtensionPointName(decode("", 127, intArrayOf(52, 34, 103, 52, 92, 8, 42)))

    // XOR-decodes an obfuscated string literal
    private fun decode(text: String, key: Int, mask: IntArray): String {
      val chars = text.toCharArray()
      for (i in chars.indices) {
        chars[i] = (chars[i].code xor (key xor mask[i % 7])).toChar()
      }
      // Interning makes equal decoded names share one String instance.
      return String(chars).intern()
    }
  }
  fun validate(
    session: ClientAppSession,
    actionId: String,
    requestSet: ActionTimestampSet,
    actualSet: ActionTimestampSet
  ): TimestampUpgradeResult?
}
