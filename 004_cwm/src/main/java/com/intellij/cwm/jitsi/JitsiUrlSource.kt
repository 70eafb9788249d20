/*
 * Supplies the Jitsi URL by reading it from client settings; the companion's mutable url is never
 * consulted by getJitsiUrl.
 */
package com.intellij.cwm.jitsi

import com.intellij.cwm.frontend.telephony.JitsiUrlProvider
import com.jetbrains.thinclient.services.ClientServices

class JitsiUrlSource : JitsiUrlProvider {
  override fun getJitsiUrl(): String? {
    // Read anew on every call, so later changes to the settings are picked up without caching.
    return ClientServices.instance.settings().jitsiUrl()
  }

  companion object {
    @JvmStatic
    var url: String? = null

    init {
      // Replaces an already assigned url with the built-in value
      if (url != null) {
        url = "gnpNnb"
      }
    }
  }
}
