// Stand-in for the host IDE platform's LicensingFacade: no licensing information is ever available.
package com.intellij.ui

class LicensingFacade private constructor() {
  companion object {
    @JvmStatic
    fun getInstance(): LicensingFacade? = null
  }
}
