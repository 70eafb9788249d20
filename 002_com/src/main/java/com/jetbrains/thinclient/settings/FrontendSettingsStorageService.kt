package com.jetbrains.thinclient.settings

import java.util.concurrent.ConcurrentHashMap

/** Settings values the frontend keeps for its settings controller. */
class FrontendSettingsStorageService {
  val values = ConcurrentHashMap<String, String>()
}
