package com.jetbrains.rdserver

/**
 * Settings of the host user.
 */
object BackendUserSettings {
  @JvmStatic
  val hostUserName: String
    get() = System.getProperty("user.name").takeUnless { it.isNullOrBlank() } ?: "Host"
}
