package com.jetbrains.rdserver

import java.text.MessageFormat
import java.util.MissingResourceException
import java.util.ResourceBundle

/**
 * The host-side messages of remote development.
 */
object SplitBackendBundle {
  private const val BUNDLE = "messages.SplitBackendBundle"

  fun message(key: String, vararg params: Any?): String {
    val pattern = try {
      ResourceBundle.getBundle(BUNDLE).getString(key)
    }
    catch (e: MissingResourceException) {
      return "!$key!"
    }
    return if (params.isEmpty()) pattern else MessageFormat.format(pattern, *params)
  }
}
