// Stand-in for the host IDE platform's split-mode message bundle: without the platform's texts it answers the key.
package com.jetbrains.rd.platform.codeWithMe

object PlatformSplitBundle {
  @JvmStatic
  fun message(key: String, vararg params: Any?): String = if (params.isEmpty()) key else key + " " + params.joinToString()
}
