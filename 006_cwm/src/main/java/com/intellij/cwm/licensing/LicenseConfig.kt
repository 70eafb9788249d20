package com.intellij.cwm.licensing

import com.intellij.openapi.application.ApplicationInfo

/**
 * Licensing state the licence checks read.
 */
object LicenseConfig {
  // The checks' control-flow flag: a plain flag holder with its default value; while it is unset (always, here) the
  // checks ask the licensing facade.
  @Volatile
  private var flowFlags: Any? = null

  @JvmStatic
  fun flowFlags(): Any? = flowFlags

  // product codes whose licence lets a session run: the running product's
  @JvmStatic
  fun productCodes(): List<String> = listOf(ApplicationInfo.getInstance().build.productCode)
}
