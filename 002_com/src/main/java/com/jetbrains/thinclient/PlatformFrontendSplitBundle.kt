package com.jetbrains.thinclient

import java.text.MessageFormat
import java.util.MissingResourceException
import java.util.ResourceBundle

/** Messages of the split frontend; a key without a message reads as the key itself. */
object PlatformFrontendSplitBundle {
  private const val BUNDLE = "messages.PlatformFrontendSplitBundle"

  private val bundle: ResourceBundle? = try {
    ResourceBundle.getBundle(BUNDLE)
  }
  catch (_: MissingResourceException) {
    null
  }

  @JvmStatic
  fun message(key: String, vararg params: Any): String {
    val pattern = bundle?.takeIf { it.containsKey(key) }?.getString(key) ?: return key
    return MessageFormat.format(pattern, *params)
  }
}
