// Stand-in for the host IDE platform's FrontendProcessInfo: what kind of frontend process this is.
package com.intellij.platform.frontend.split

object FrontendProcessInfo {
  @JvmStatic
  var guest: Boolean = false

  @JvmStatic
  fun isGuest(): Boolean = guest
}
