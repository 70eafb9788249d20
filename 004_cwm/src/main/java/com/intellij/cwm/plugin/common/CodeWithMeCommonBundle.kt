package com.intellij.cwm.plugin.common

import java.text.MessageFormat
import java.util.MissingResourceException
import java.util.ResourceBundle

/**
 * Messages shared by the host and guest sides; a key without a message stands for itself.
 */
object CodeWithMeCommonBundle {
  private const val BUNDLE = "messages.CodeWithMeCommonBundle"

  @JvmStatic
  fun message(key: String, vararg params: Any?): String {
    val pattern = try {
      ResourceBundle.getBundle(BUNDLE).getString(key)
    }
    catch (e: MissingResourceException) {
      key
    }
    return if (params.isEmpty()) pattern else MessageFormat.format(pattern, *params)
  }
}
