// Stand-in for the host IDE platform's FrontendProcessInfo: this process is a plain frontend, not a controller.
package com.intellij.platform.frontend.split

object FrontendProcessInfo {
  @JvmStatic
  val isController: Boolean get() = false

  @JvmStatic
  var guest: Boolean = false

  @JvmStatic
  fun isGuest(): Boolean = guest
}
