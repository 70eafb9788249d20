package com.jetbrains.thinclient

import java.text.MessageFormat
import java.util.MissingResourceException
import java.util.ResourceBundle

/**
 * Messages of the split-mode frontend; a key without a message stands for itself.
 */
object PlatformFrontendSplitBundle {
  private const val BUNDLE = "messages.PlatformFrontendSplitBundle"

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
