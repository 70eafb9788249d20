package com.jetbrains.thinclient.services

/**
 * Settings the thin client received for its session.
 */
class ClientSettings {
  @Volatile
  private var jitsiUrl: String? = null

  fun jitsiUrl(): String? = jitsiUrl

  fun setJitsiUrl(url: String?) {
    jitsiUrl = url
  }
}
