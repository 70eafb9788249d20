package com.intellij.cwm.plugin.common

import com.intellij.openapi.application.ApplicationManager

/**
 * Whether the collaboration feature runs in this process: it does once an application is up.
 */
object CodeWithMeAvailabilityService {
  @JvmStatic
  fun isAvailable(): Boolean = ApplicationManager.getApplication() != null
}
