// Stand-in for the host IDE platform's Registry: named settings; a key not set here reads the system property of that
// name ("true" is on), and a string key reads "" when unset.
package com.intellij.openapi.util.registry

import java.util.concurrent.ConcurrentHashMap

object Registry {
  private val values = ConcurrentHashMap<String, String>()

  @JvmStatic
  fun `is`(key: String): Boolean = values[key]?.toBoolean() ?: java.lang.Boolean.getBoolean(key)

  @JvmStatic
  fun stringValue(key: String): String = values[key] ?: System.getProperty(key, "")

  @JvmStatic
  fun setValue(key: String, value: String) {
    values[key] = value
  }
}
