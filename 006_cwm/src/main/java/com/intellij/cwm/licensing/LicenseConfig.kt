package com.intellij.cwm.licensing

/**
 * Licensing state the licence checks read.
 */
object LicenseConfig {
  @Volatile
  private var flowFlags: Any? = null

  @Volatile
  private var productCodes: List<String> = emptyList()

  @JvmStatic
  fun flowFlags(): Any? = flowFlags

  // product codes whose licence lets a session run
  @JvmStatic
  fun productCodes(): List<String> = productCodes
}
