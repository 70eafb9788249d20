package com.jetbrains.rdserver

import java.util.MissingResourceException
import java.util.ResourceBundle

// Texts of the host side, from messages/SplitBackendBundle.properties; a key the bundle lacks stands for itself
object SplitBackendBundle {
  private const val BUNDLE = "messages.SplitBackendBundle"

  private val bundle: ResourceBundle? by lazy {
    try {
      ResourceBundle.getBundle(BUNDLE)
    }
    catch (_: MissingResourceException) {
      null
    }
  }

  fun message(key: String, vararg params: Any?): String {
    val pattern = bundle?.takeIf { it.containsKey(key) }?.getString(key) ?: return key
    return java.text.MessageFormat.format(pattern, *params)
  }
}
